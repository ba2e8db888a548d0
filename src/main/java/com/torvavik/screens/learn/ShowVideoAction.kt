/*
 * Shows the view's loader, then loads comments for the video URL read from the state, passing the
 * page slug, true, and a submit action built over the same URL and comment states.
 */
package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel
import androidx.compose.runtime.MutableState

class ShowVideoAction(
    private val videoUrlState: MutableState<String>,
    private val commentsState: MutableState<ArrayList<NewCommentModel>>,
    private val view: OnlyVideoView
) : () -> Unit {
    override fun invoke() {
        view.showLoader()
        view.loadComments(
            view.getStringState(videoUrlState),
            view.pageSlug, true, CommentSubmitAction(videoUrlState, commentsState)
        )
    }
}
