/*
 * Each call inverts the stored boolean; the isChecked argument does not affect it.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState

class ToggleStateHandler(private val state: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        state.value = state.value.not()
    }
}
