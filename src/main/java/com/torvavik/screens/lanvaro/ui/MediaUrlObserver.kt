/*
 * On each change, builds the post from the stored media URL and the content text, marks it as a
 * MEMORY post, then starts post creation and handles its result with PostResultHandler.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

/**
 * Fills the post model with the uploaded media URL and the content, then creates the post.
 */
class MediaUrlObserver(
    private val containerVal: MutableState<String>,
    private val contentState: MutableState<String>,
    private val activity: NewPostActivity,
    private val flag: Boolean
) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        val url = containerVal.value
        // Drops any query string, so "a.jpg?sig=1" becomes "a.jpg"; a URL without '?' stays whole.
        val clean = url.substringBefore('?')
        if (flag) {
            activity.createPostModel.videoUrl = clean
        } else {
            activity.createPostModel.imageUrl = clean
        }
        activity.createPostModel.content = contentState.value
        val postModel = activity.createPostModel
        postModel.tags = arrayListOf("General", "My Memory")
        postModel.postType = "MEMORY"

        val data1 = activity.feedViewModel.createPost(postModel)
        // Each change registers a fresh observer on a fresh result, and flag becomes
        // PostResultHandler's publish argument.
        data1.observe(activity, Observer(PostResultHandler(activity, flag)))
    }
}
