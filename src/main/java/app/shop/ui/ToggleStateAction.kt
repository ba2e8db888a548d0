/*
 * Click callback that ignores its argument, flips flagState and reports the new value; for
 * example, false becomes true and onToggle(true) runs.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val flagState: MutableState<Boolean>,
    private val onToggle: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        flagState.value = !flagState.value
        onToggle(flagState.value)
    }
}
