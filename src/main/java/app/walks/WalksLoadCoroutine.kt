/*
 * Requests upcoming walks from the view model's repository as live data and lets the result
 * observer update the fragment while its view lifecycle is active.
 */
package app.walks

import androidx.lifecycle.Observer
import networking.resultLiveData

class WalksLoadCoroutine(private val fragment: PlansFragment) {
    fun load() {
        val repository = fragment.selfWalkViewModel.repository
        val data = resultLiveData { GetUpcomingContinuation(repository).invoke() }
        // Must be called after the fragment's view exists, since viewLifecycleOwner throws
        // otherwise.
        data.observe(fragment.viewLifecycleOwner, Observer(WalksResultObserver(fragment)))
    }
}
