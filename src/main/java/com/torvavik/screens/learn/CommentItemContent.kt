/*
 * Returns a LazyListScope extension adding one item per comment, drawn by reels.CommentItem with
 * two fixed flags and a no-op callback.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import com.torvavik.model.feed.NewCommentModel

fun CommentItemContent(
    comments: List<NewCommentModel>,
    reels: Reels,
) = fun LazyListScope.() {
    items(
        count = comments.size
    ) { index: Int ->
        val comment = comments[index]
        reels.CommentItem(comment, false, true, NewCommentIgnorer)
    }
}
