/*
 * Flips speed between 2 and 100, and any value other than 2 becomes 2.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class ToggleSpeedAction(
    private val speed: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        speed.value = if (speed.value == 2) 100 else 2
    }
}
