package com.torvavik.screens.lanvaro.ui

import android.widget.Toast
import androidx.lifecycle.Observer

/** Shows the composer's request errors, such as a failed edit, as a toast. */
class QuestionListObserver(private val activity: NewPostActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}
