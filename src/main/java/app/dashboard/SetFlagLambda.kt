/*
 * Callback that copies the passed Boolean into the captured mutable state on every call.
 */
package app.dashboard

import androidx.compose.runtime.MutableState

class SetFlagLambda(
    private val flagState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        flagState.value = value
    }
}
