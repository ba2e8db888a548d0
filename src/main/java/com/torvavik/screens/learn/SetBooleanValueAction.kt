/*
 * Callback that copies each received connection flag into the Boolean state, overwriting the
 * previous value.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class SetBooleanValueAction(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        val i = Reels.classFlag
        val b: Boolean = isConnected
        state.value = b
    }
}
