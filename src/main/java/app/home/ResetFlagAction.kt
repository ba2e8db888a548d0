/*
 * No-argument action that sets the shared Compose flag back to false.
 */
package app.home

import androidx.compose.runtime.MutableState

class ResetFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
