package com.torvavik.screens.lanvaro.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvavik.model.feed.PostModel

/** The edited post was stored: tells the user and closes the composer. */
class PostListObserver(private val activity: NewPostActivity) : Observer<PostModel> {
    override fun onChanged(value: PostModel) {
        Toast.makeText(activity, "Post updated", Toast.LENGTH_SHORT).show()
        activity.goHome()
    }
}
