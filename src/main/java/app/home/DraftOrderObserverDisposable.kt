/*
 * Detaches the given EventDetailObserver from the view model's eventDetail LiveData when the
 * owning Compose effect is disposed.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel

class DraftOrderObserverDisposable(
    private val viewModel: EventsViewModel,
    private val observer: EventDetailObserver
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.eventDetail.removeObserver(observer)
    }
}
