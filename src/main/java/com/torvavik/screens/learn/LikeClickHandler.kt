/*
 * Handles a like gesture for the reel at index. If the reel is not yet liked, it marks liked, adds
 * one to likeCount, logs an analytics event, calls Reels.updateReelLike and adds the current
 * user's id to that reel's likedBy. If it is already liked, it only clears likeInProgress.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LikeClickHandler(
    private val scope: CoroutineScope,
    private val reels: Reels,
    private val model: ReelsDataModel,
    private val reelsState: SnapshotStateList<ReelsDataModel>,
    private val index: Int,
    private val liked: MutableState<Boolean>,
    private val likeInProgress: MutableState<Boolean>,
    private val likeCount: MutableState<Int>,
) : (Offset) -> Unit {

    override fun invoke(clickOffset: Offset) {
        if (!liked.value) {
            // This write happens inside a launched coroutine, so it may land after the lines below
            // have run.
            scope.launch { likeInProgress.value = true }
            reels.analyticsHelper.logEvent(
                "ReelLike_Clicked",
                source = "button",
                action = "Liked",
            )
            liked.value = true
            likeCount.value += 1
            Reels.updateReelLike(reels, model.id, true)
            // This throws NullPointerException when there is no current user, by which point liked
            // and likeCount have already changed.
            reelsState[index].likedBy.add(reels.currentUser.value?.id!!)
        } else {
            scope.launch { likeInProgress.value = false }
        }
    }
}
