/*
 * Removes the observer from the view model's homeState LiveData when Compose disposes the effect.
 */
package app.events.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel

class ObserverDisposable(
    private val eventsViewModel: EventsViewModel,
    private val observer: StateObserver
) : DisposableEffectResult {

    override fun dispose() {
        eventsViewModel.homeState.removeObserver(observer)
    }
}
