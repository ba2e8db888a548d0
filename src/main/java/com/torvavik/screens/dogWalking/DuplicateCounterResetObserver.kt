package com.torvavik.screens.dogWalking

import androidx.lifecycle.Observer
import r1.z1_2

class DuplicateCounterResetObserver(
    private val counterState: z1_2<Int>
): Observer<String> {
    /**
     * Like CounterResetObserver, every emission sets the counter to 3.
     */
    override fun onChanged(it: String) {
         counterState.value = 3
    }
}
