/*
 * Callback that raises an integer Compose state by one on each call, for example from 3 to 4.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class IncrementCounter(
    private val counter: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        val current = counter.value
        counter.value = (current + 1)
    }
}
