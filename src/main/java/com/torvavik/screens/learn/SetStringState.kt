/*
 * Callback that writes each string it receives into a Compose string state, replacing the previous
 * value.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class SetStringState(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
