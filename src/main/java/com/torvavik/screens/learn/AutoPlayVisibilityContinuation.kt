package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AutoPlayVisibilityContinuation(
    val visibleState: MutableState<Boolean>
) {
    // Shows the flag for 800 ms, then clears it again
    suspend operator fun invoke() {
        Reels.setVisible(visibleState, true)
        delay(800L)
        // If the coroutine is cancelled during the delay, the flag stays true.
        Reels.setVisible(visibleState, false)
    }
}
