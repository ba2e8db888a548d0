/*
 * Callback that writes false into the captured Boolean state each time it is invoked.
 */
package app.dashboard

import androidx.compose.runtime.MutableState

class ClearFlagAltLambda(
    private val flagState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flagState.value = false
    }
}
