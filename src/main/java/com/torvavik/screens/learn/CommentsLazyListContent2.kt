/*
 * Builds the comments sheet's lazy list. It puts one leading item drawn by Reels.ReelsItemContent
 * with the new-comment state, then one row per entry in the comments state, each drawn by the
 * owner's CommentItem.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class CommentsLazyListContent2(
    val newCommentState: MutableState<NewCommentModel>,
    val commentsState: MutableState<ArrayList<NewCommentModel>>,
    val owner: Reels
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Reels.ReelsItemContent(owner, newCommentState)
        }
        val comments = commentsState.value
        // The count and the row lookups use the same captured list, so each index passed to
        // itemContent is in range.
        scope.items(
            count = comments.size,
            contentType = IndexedItemMapper7(comments, NullResultLambda4),
            itemContent = { index ->
                owner.CommentItem(comments[index], false, true, NewCommentIgnorer)
            }
        )
    }
}
