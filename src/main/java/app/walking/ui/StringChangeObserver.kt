/*
 * Observer that ignores the emitted string, calls the host's onMessageReceived and then sets the
 * flag true.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class StringChangeObserver(val host: WalkBottomSheetFragment, val flagState: MutableState<Boolean>) : Observer<String> {
    override fun onChanged(value: String) {
        host.onMessageReceived()
        flagState.value = true
    }
}
