/*
 * Wraps a Boolean MutableState as a (Boolean) -> Unit callback that overwrites its value.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
