/*
 * Stores each entered UPI string into the state, recomposing its readers.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState

class UpiInputHandler(
    private val upiState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(enteredUpi: String) {
        upiState.value = enteredUpi
    }
}
