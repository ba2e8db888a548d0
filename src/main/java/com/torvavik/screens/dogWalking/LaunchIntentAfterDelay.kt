/*
 * Waits three seconds, then starts the intent and finishes this activity; cancelling the coroutine
 * during the wait skips both.
 */
package com.torvavik.screens.dogWalking

import android.content.Intent
import kotlinx.coroutines.delay

suspend fun ShareSelfWalkActivity.launchIntentAfterDelay(intent: Intent) {
    delay(3000)
    startActivity(intent)
    finish()
}
