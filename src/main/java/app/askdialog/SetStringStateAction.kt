/*
 * Writes each received string into the Compose state, so composables reading it recompose.
 */
package app.askdialog

import androidx.compose.runtime.MutableState

class SetStringStateAction(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
