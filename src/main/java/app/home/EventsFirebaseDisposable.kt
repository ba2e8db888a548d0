/*
 * Detaches the given EventsFirebaseForwarder from the view model's eventAction LiveData when the
 * owning Compose effect is disposed.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel

class EventsFirebaseDisposable(
    private val viewModel: EventsViewModel,
    private val observer: EventsFirebaseForwarder
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.eventAction.removeObserver(observer)
    }
}
