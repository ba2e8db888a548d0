/*
 * Toggles a reel's like on click. It flips the liked flag and icon, moves the shown count up or
 * down by one, and passes the new state with the reel's id to OnlyVideoView.observeLikeUpdate.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.app.sploot.R

class LikeToggleAction(
    private val liked: MutableState<Boolean>,
    private val iconRes: MutableState<Int>,
    private val likeCount: MutableState<Int>,
    private val videoView: OnlyVideoView,
    private val blog: ReelsDataModel
) : () -> Unit {

    override fun invoke() {
        if (!liked.value) {
            iconRes.value = R.drawable.ic_like_filled
            liked.value = true
            // The shown count changes here at once, e.g. 12 becomes 13, and unliking takes it back
            // to 12.
            likeCount.value = OnlyVideoView.readLikeCount(likeCount) + 1
            OnlyVideoView.observeLikeUpdate(videoView, blog.id, true)
        } else {
            iconRes.value = R.drawable.ic_like
            liked.value = false
            likeCount.value = OnlyVideoView.readLikeCount(likeCount) - 1
            OnlyVideoView.observeLikeUpdate(videoView, blog.id, false)
        }
    }
}
