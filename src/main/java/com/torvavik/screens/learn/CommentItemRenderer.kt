package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/**
 * `CommentItemRenderer` is the item content of a lazy list.
 * It is responsible for rendering a comment item in a lazy list.
 *
 * @property buyComments An `ArrayList` of `NewCommentModel` that holds the list of comments.
 * @property buyRef A reference to the `Reels` object, which is used for rendering the comment item.
 * @property coroutineScope A `CoroutineScope` passed on to the selection handler.
 * @property buyComment A mutable state that holds the list of comments.
 * @property reply A mutable state that holds the selected comment.
 * @property listState The state passed on to the selection handler.
 */
@Suppress("NAME_SHADOWING")
class CommentItemRenderer(
    private val buyComments: ArrayList<NewCommentModel>,
    private val buyRef: Reels,
    private val coroutineScope: CoroutineScope,
    private val buyComment: MutableState<ArrayList<NewCommentModel>>,
    private val reply: MutableState<NewCommentModel>,
    private val listState: k1.q1_2
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Renders the comment item at the given index.
     *
     * @param p1 The scope of the lazy item.
     * @param index The index of the item in the list.
     */
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        // index comes from the lazy list and must be below the count passed to items().
        // CommentsLazyListContent passes the size of this same list object, so the two agree.
        val itemData = buyComments[index]
        // A new selection handler is built on every recomposition. It gets the comments state and
        // reply, not the list indexed above.
        buyRef.CommentItem(itemData, true, false, CommentSelectHandler(coroutineScope, buyComment, reply, listState))
    }
}
