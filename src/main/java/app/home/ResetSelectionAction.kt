/*
 * Clears the shared selection by writing -1, the same value indexOf gives when nothing is found.
 */
package app.home

import androidx.compose.runtime.MutableState

class ResetSelectionAction(private val selectedIndex: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = -1
    }
}
