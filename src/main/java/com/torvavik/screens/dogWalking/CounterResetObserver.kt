package com.torvavik.screens.dogWalking

import androidx.lifecycle.Observer
import r1.z1_2

class CounterResetObserver(
    private val counterState: z1_2<Int>
): Observer<String> {
    /**
     * Every emission resets the counter to 3, and the string is ignored.
     */
    override fun onChanged(it: String) {
        counterState.value = 3
    }
}
