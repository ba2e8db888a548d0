/*
 * Receives an untyped list of posts and, when it is non-empty, publishes it to Compose state
 * sorted by LikedByCountComparator.
 */
package com.torvavik.screens.addons

import app.addons.LikedByCountComparator
import androidx.lifecycle.Observer
import com.torvavik.model.feed.PostModel
import androidx.compose.runtime.MutableState
class PostListObserver(private val liveData: MutableState<List<PostModel>>) : Observer<Any?> {

    override fun onChanged(postList: Any?) {
        val list = postList as List<PostModel>
        // An empty list leaves the previous value in place.
        if(list.isNotEmpty()) {
            liveData.value = list.sortedWith(LikedByCountComparator<PostModel>())
        }
    }
}
