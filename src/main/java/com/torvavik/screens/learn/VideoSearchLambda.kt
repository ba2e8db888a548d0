/*
 * Hides the view's keyboard, then asks OnlyVideoView to load comments for the current query and
 * page slug, passing false where the reels version passes true.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class VideoSearchLambda(
    val query: MutableState<String>,
    val comments: MutableState<ArrayList<NewCommentModel>>, val view: OnlyVideoView
): Function0<Unit> {
    override fun invoke() {
        view.hideKeyboard()
        OnlyVideoView.loadComments(
            view, OnlyVideoView.getStringState(query), view.pageSlug,
            false, VideoCommentsFetchAction(query, comments)
        )
    }
}
