/*
 * Sets the wrapped Boolean state to true each time it is invoked.
 */
package app.lanvaro

import androidx.compose.runtime.MutableState

/** `{ state.value = true }` */
internal class SetTrueAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        flag.value = true
    }
}
