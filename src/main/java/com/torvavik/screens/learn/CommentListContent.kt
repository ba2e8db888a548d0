package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

/**
 * `CommentListContent` is a class that implements the `Function1` interface.
 * It is responsible for rendering a list of comments.
 *
 * @property buyComments A mutable state that holds the list of comments.
 * @property buyRef A reference to the `OnlyVideoView` object, which is used for rendering the comments.
 */
class CommentListContent(private val buyComments: MutableState<ArrayList<NewCommentModel>>,
                         private val buyRef: OnlyVideoView) : (LazyListScope) -> Unit {
    /**
     * Overrides the `invoke` method from the `Function1` interface to render a list of comments.
     *
     * @param lazyColumn A `LazyListScope` object. This object provides facilities for adding items to the list.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Read the state once so the count and both item lambdas index the same list object.
        // Replacing value later does not change the list captured here.
        val comments = buyComments.value
        // With a null key, each item is identified by its position.
        lazyColumn.items(comments.size, null, IndexedItemLambdaTwo(comments, VideoCommentContentType), NullItemLambdaTwo(comments, buyRef))
    }
}
