/*
 * Sets the held boolean state to true on every call.
 */
package app.home.ui

import androidx.compose.runtime.MutableState

class SetTrueAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
