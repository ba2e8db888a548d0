package com.torvavik.screens.addons

import app.addons.LikedByCountComparator
import androidx.lifecycle.Observer
import b10.d0_2
import com.torvavik.model.feed.PostModel
import r1.z1_2

class PostListObserver(private val liveData: z1_2<List<PostModel>>) : Observer<Any?> {

    override fun onChanged(postList: Any?) {
        // A null or non-list value makes this cast throw.
        val list = postList as List<PostModel>
        // An empty list is ignored, so the last stored list stays.
        if(list.isNotEmpty()) {
            liveData.value = list
            d0_2.Z(liveData.value, LikedByCountComparator())
        }
    }
}
