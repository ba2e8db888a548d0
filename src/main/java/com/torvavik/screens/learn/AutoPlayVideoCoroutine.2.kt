package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Sets the flag, waits 800 ms, then clears it again.
suspend fun autoPlayVideo(visibleOnce: MutableState<Boolean>) {
    visibleOnce.value = true
    delay(800)
    // If cancelled during the delay, this never runs and the flag stays true.
    visibleOnce.value = false
}
