/*
 * On send, shows the loader and posts the input text as a comment on the selected reel through
 * Reels.postComment. AddCommentCallback then handles the returned comment.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class ReelsCommentAction(
    private val inputText: MutableState<String>,
    private val comments: MutableState<ArrayList<NewCommentModel>>,
    private val reels: Reels
) : () -> Unit {

    override fun invoke() {
        reels.showLoader()
        Reels.postComment(
            reels,
            Reels.readCommentText(inputText),
            reels.selectedReelId,
            false,
            AddCommentCallback(inputText, comments)
        )
    }
}
