package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class ReelsVideoSearchLambda(
    val query: MutableState<String>,
    val comments: MutableState<ArrayList<NewCommentModel>>,
    val reels: Reels
): Function0<Unit> {
    /**
     * Hides the keyboard first, then asks Reels to load comments for the current query and page
     * slug with true, passing a ReelCommentsFetchAction built from the same query and comments
     * states.
     */
    override fun invoke() {
        reels.hideKeyboard()
        Reels.loadComments(
            reels,
            Reels.getStringState(query),
            reels.pageSlug,
            true,
            ReelCommentsFetchAction(query, comments)
        )
    }
}
