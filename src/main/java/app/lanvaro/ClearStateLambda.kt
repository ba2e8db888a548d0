/*
 * No-argument callback that sets a shared Compose boolean state to false.
 */
package app.lanvaro

import androidx.compose.runtime.MutableState

class ClearStateLambda(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
