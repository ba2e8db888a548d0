/*
 * Holds LiveData for a status message and a post list; getPosts returns the mutable post list
 * itself, so callers can both observe it and set it.
 */
package com.torvavik.screens.addons

import app.addons.ReuseApiRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvavik.model.feed.PostModel

class ReuseApiViewModel(val repository: ReuseApiRepository) : ViewModel() {
    val statusMessage = MutableLiveData<String>()

    private val posts = MutableLiveData<List<PostModel>>()

    private val pendingEvent = MutableLiveData<String>()

    fun getPosts(): MutableLiveData<List<PostModel>> {
        return posts
    }

}
