/*
 * Lowers the shared self-track counter by one each time this no-argument callback is invoked.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState

class CounterDecrementAction(
    private val selfTrackCount: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        selfTrackCount.value = selfTrackCount.value - 1
    }
}
