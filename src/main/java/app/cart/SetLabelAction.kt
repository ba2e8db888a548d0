/*
 * Builds a no-argument action that writes one fixed string into a string state.
 */
package app.cart

import androidx.compose.runtime.MutableState

class SetLabelAction(private val target: MutableState<String>, private val text: String) : Function0<Unit> {

    override fun invoke() {
        target.value = text
        return
    }
}
