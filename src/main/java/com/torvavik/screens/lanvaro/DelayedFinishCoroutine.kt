/*
 * Waits 200 milliseconds, then finishes the given CommentsActivity; run must be called from a
 * coroutine.
 */
package com.torvavik.screens.lanvaro

import kotlinx.coroutines.delay

class DelayedFinishCoroutine(
    private val activity: CommentsActivity
) {
    suspend fun run() {
        delay(200L)               // Delay before finishing activity
        activity.finish()
    }
}
