/*
 * Draws an action button for a comment section once text has been typed, wiring it to the text,
 * comment-list and view state.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel
import app.compose.layout.l4_2

internal class CommentSectionBar(
    private val textState: MutableState<String>,
    private val commentsState: MutableState<ArrayList<NewCommentModel>>,
    private val view: OnlyVideoView
) {
    @Composable
    operator fun invoke() {
        // The action button is only shown once some text has been typed
        if (!OnlyVideoView.getStringState(textState).isBlank()) {
            val showVideoAction: ShowVideoAction =
                ShowVideoAction(textState, commentsState, view)
            l4_2.a(showVideoAction, content = OnlyVideoViewComposables.commentButtonContent)
        }
    }
}
