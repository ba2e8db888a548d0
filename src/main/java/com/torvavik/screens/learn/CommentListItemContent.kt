/*
 * Draws the comment at a lazy-list index as a top-level comment item.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.model.feed.NewCommentModel

class CommentListItemContent(
    private val comments: List<NewCommentModel>,
    private val view: OnlyVideoView,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must come from a list sized by comments, or this throws.
        val comment = comments[index]
        view.CommentItem(comment, isReply = false, ListNoOpLambda)
    }
}
