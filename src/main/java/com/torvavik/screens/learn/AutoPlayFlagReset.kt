/*
 * Passes true to Reels.setAutoPlayFlag for the auto-play state, suspends for 800 milliseconds,
 * then passes false.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun AutoPlayFlagReset(
    autoPlay: MutableState<Boolean>
) {
    Reels.setAutoPlayFlag(autoPlay, true)
    delay(800L)
    Reels.setAutoPlayFlag(autoPlay, false)
}
