/*
 * Removes the option at its fixed index from the shared list and lowers the shared count by one.
 */
package app.askdialog

import androidx.compose.runtime.MutableState

class RemoveListItemAction(
    private val index: Int,
    private val options: MutableState<MutableList<String>>,
    private val count: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        options.value.removeAt(index)
        count.value = count.value - 1
    }
}
