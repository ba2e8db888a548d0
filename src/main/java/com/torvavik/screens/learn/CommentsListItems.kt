/*
 * Renders each row of a lazy comment list through the video view's CommentItem. Every row gets a
 * fresh CommentsLoadedHandler2 built from the shared scope, comment state and sheet state.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope

class CommentsListItems(
    private val comments: ArrayList<NewCommentModel>,
    private val videoView: OnlyVideoView,
    private val scope: CoroutineScope,
    private val commentsState: MutableState<ArrayList<NewCommentModel>>,
    private val sheetState: k1.q1_2
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        stateModel: Int
    ) {
        // Reads from the list captured at construction, not from commentsState, so index must be
        // within that list's size or ArrayList throws.
        val comment = comments[index]

        videoView.CommentItem(
            comment,
            true,
            CommentsLoadedHandler2(
                scope,
                commentsState,
                sheetState
            ),
            composer,
            4152
        )
    }
}
