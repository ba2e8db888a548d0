/*
 * Resets counterState to 3 whenever any string is observed, ignoring its content.
 */
package com.torvavik.screens.dogWalking

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState

class CounterResetObserver(
    private val counterState: MutableState<Int>
): Observer<String> {
    override fun onChanged(it: String) {
        counterState.value = 3
    }
}
