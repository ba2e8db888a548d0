/*
 * Calls the change callback with the state's string as it is at call time, not at construction.
 */
package app.askdialog

import androidx.compose.runtime.MutableState

class InvokeWithStateValue(
    private val valueState: MutableState<String>,
    private val onValueChange: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onValueChange(valueState.value)
    }
}
