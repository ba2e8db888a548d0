package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the comment list from commentsState. commentsList, reply and listState are only passed
 * through to each item's renderer.
 */
class CommentsLazyListContent(
    private val commentsState: MutableState<ArrayList<NewCommentModel>>,
    private val buyRef: Reels,
    private val coroutineScope: CoroutineScope,
    private val commentsList: MutableState<ArrayList<NewCommentModel>>,
    private val reply: MutableState<NewCommentModel>,
    private val listState: k1.q1_2
) : (LazyListScope) -> Unit {
    /**
     * Overrides the `invoke` method from the `Function1` interface to render a list of comments.
     *
     * @param lazyColumn A `LazyListScope` object. This object provides facilities for adding items to the list.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Read once so the item count and the renderer index the same list object.
        val comments = commentsState.value
        lazyColumn.items(comments.size, null, IndexedItemMapper5(comments, ReelsCommentContentType),
            CommentItemRenderer(comments, buyRef, coroutineScope, commentsList, reply, listState))
    }
}
