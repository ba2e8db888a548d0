/*
 * Sets the wrapped Boolean state to false each time it is invoked.
 */
package app.lanvaro

import androidx.compose.runtime.MutableState

/** `{ state.value = false }` */
internal class SetFalseAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        flag.value = false
    }
}
