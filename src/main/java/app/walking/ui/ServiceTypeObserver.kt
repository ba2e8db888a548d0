/*
 * On each emitted service type, hides the fragment's loading indicator and sets loadingState to
 * true; the emitted string itself is not used.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class ServiceTypeObserver(private val screen: WalkBottomSheetFragment, private val loadingState: MutableState<Boolean>) : Observer<String> {
    override fun onChanged(it: String) {
        screen.hideLoading()
        loadingState.value = true
    }
}
