/*
 * Turns the indicator flag on, waits 800 milliseconds and turns it off again.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun autoPlayVideoCard(indicatorState: MutableState<Boolean>) {
    indicatorState.value = true
    delay(800L)
    indicatorState.value = false
}
