/*
 * Same as CounterResetObserver: any observed string, whatever its content, sets counterState to 3.
 */
package com.torvavik.screens.dogWalking

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState

class DuplicateCounterResetObserver(
    private val counterState: MutableState<Int>
): Observer<String> {
    override fun onChanged(it: String) {
         counterState.value = 3
    }
}
