/*
 * Writes each received string into the held state, replacing its value.
 */
package app.home.ui

import androidx.compose.runtime.MutableState

class SetStringAction(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
