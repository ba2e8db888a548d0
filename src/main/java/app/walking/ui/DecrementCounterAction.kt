/*
 * Each call reads the count state and writes it back one lower, with no floor at zero.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState

class DecrementCounterAction(
    val countState: MutableState<Int>
) : Function0<Unit> {
    override fun invoke(): Unit {
        val state = this.countState
        state.value = state.value - 1
    }
}
