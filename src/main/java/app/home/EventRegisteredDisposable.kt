/*
 * Detaches the given EventRegisteredObserver from the view model's bookingSuccess LiveData when
 * the owning Compose effect is disposed.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel

class EventRegisteredDisposable(
    private val viewModel: EventsViewModel,
    private val observer: EventRegisteredObserver
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.bookingSuccess.removeObserver(observer)
    }
}
