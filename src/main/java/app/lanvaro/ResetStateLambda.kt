/*
 * No-argument callback that resets a shared Compose boolean state to false.
 */
package app.lanvaro

import androidx.compose.runtime.MutableState

class ResetStateLambda(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
