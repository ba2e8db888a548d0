/*
 * Timer task that, when fired, runs blogsShareCoroutine with the activity, both state flags, the
 * reel and its data model.
 */
package com.torvavik.screens.learn

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.TimerTask

class ReelsTimerTask(
    val activity: Activity,
    val visibleState: MutableState<Boolean>,
    val playingState: MutableState<Boolean>,
    val reels: Reels,
    val dataModel: ReelsDataModel,
    val coroutineScope: CoroutineScope
): TimerTask() {
    override fun run() {
        // run() is called on the Timer's own thread; launch hands the work to coroutineScope, so
        // run returns at once and the work is cancelled with that scope.
        coroutineScope.launch {
            blogsShareCoroutine(
                activity = activity,
                visibleState = visibleState,
                playingState = playingState,
                reels = reels,
                dataModel = dataModel
            )
        }
    }
}
