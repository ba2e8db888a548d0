/*
 * Detaches the given CoinsEarnedObserver from the view model's pageNumber LiveData when the owning
 * Compose effect is disposed.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel

class EventDataDisposable(
    private val viewModel: EventsViewModel,
    private val observer: CoinsEarnedObserver
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.pageNumber.removeObserver(observer)
    }
}
