package com.torvavik.screens.learn

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.TimerTask
import androidx.compose.runtime.MutableState

/**
 * `ReelsRefreshTask` is a Kotlin class that extends the `TimerTask` class.
 * Each time it runs it launches a `ReelsTimerTickJob` in the given scope.
 *
 * @property coroutineScope A `CoroutineScope` in which the job is launched.
 * @property buyRef The `Reels` object passed on to the job.
 * @property homeViewModelObj The `ReelsDataModel` object passed on to the job.
 * @property activity The `Activity` passed on to the job.
 * @property currentPage A mutable state passed on to the job.
 * @property totalPages A mutable state passed on to the job.
 */
class ReelsRefreshTask(
    private val activity: Activity,
    private val currentPage: MutableState<Int>,
    private val totalPages: MutableState<Int>,
    private val buyRef: Reels,
    private val homeViewModelObj: ReelsDataModel,
    private val coroutineScope: CoroutineScope
) : TimerTask() {
    /**
     * Overrides the `run` method from the `TimerTask` class.
     * This method is called when the timer is triggered and launches the job in `coroutineScope`.
     */
    override fun run() {
        // This runs on the timer's thread. launch returns at once, so each tick starts a new job
        // without waiting for the last one, and jobs can overlap. Once coroutineScope is
        // cancelled, later ticks do not run the job.
        coroutineScope.launch(block = ReelsTimerTickJob(activity, buyRef, homeViewModelObj, currentPage, totalPages))
    }
}
