/*
 * Handles a submit result: null is ignored; otherwise the input is cleared and the new comment is
 * inserted at index 0, so it shows first.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class CommentSubmitAction(
    private val commentText: MutableState<String>,
    private val comments: MutableState<ArrayList<NewCommentModel>>,
) : (NewCommentModel?) -> Unit {
    override fun invoke(newComment: NewCommentModel?) {
        if (newComment != null) {
            commentText.value = ""
            comments.value.add(0, newComment)
        }
    }
}
