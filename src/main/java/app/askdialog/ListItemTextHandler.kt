/*
 * Writes edited text into the shared options list at its fixed index and into the row's text
 * state.
 */
package app.askdialog

import androidx.compose.runtime.MutableState

class ListItemTextHandler(
    private val index: Int,
    private val options: MutableState<MutableList<String>>,
    private val text: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        options.value[index] = text
        this.text.value = text
    }
}
