/*
 * Click action that selects a blog tag by writing it to the shared tag state, but only when it
 * differs from the current value by equals.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class SelectBlogTagAction(
    private val selectedTagState: MutableState<LearnBlogTagModel>,
    private val model: LearnBlogTagModel
) : () -> Unit {
    override fun invoke() {
        val flag = LearnAllBlogs.classFlag
        val state = selectedTagState
        val value = state.value
        val tag = model
        // When the tag is equal, as when the selected tag is tapped again, the state is left
        // unwritten.
        if (value != tag)
            state.value = tag
    }
}
