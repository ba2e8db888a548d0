/*
 * Callback that stores each Boolean it receives into the captured state.
 */
package app.dashboard

import androidx.compose.runtime.MutableState

class SetFlagAltLambda(
    private val flagState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        flagState.value = value
    }
}
