/*
 * Toggles a comment's like: icon, flag and count change locally first, then the new value goes to
 * flagComment.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.app.sploot.R
import com.torvavik.model.feed.NewCommentModel

class LikeToggleAction2(
    private val liked: MutableState<Boolean>,
    private val likeIcon: MutableState<Int>,
    private val likeCount: MutableState<Int>,
    private val comment: NewCommentModel,
    private val videoView: OnlyVideoView,
) : () -> Unit {
    override fun invoke() {
        // Example: unliked with count 4 gives 5 and the filled icon; the else branch undoes it.
        if (!liked.value) {
            likeIcon.value = R.drawable.ic_like_filled
            liked.value = true
            likeCount.value = likeCount.value + 1
            // The empty observer means the local state is kept whatever the call returns.
            videoView.commentViewModel.flagComment(comment.postId, comment.id, true).observe(videoView) {}
        } else {
            likeIcon.value = R.drawable.ic_like
            liked.value = false
            likeCount.value = likeCount.value - 1
            videoView.commentViewModel.flagComment(comment.postId, comment.id, false).observe(videoView) {}
        }
    }
}
