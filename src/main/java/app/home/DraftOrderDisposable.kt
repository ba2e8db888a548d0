/*
 * Detaches the given DraftOrderForwarder from the view model's uiState LiveData when the owning
 * Compose effect is disposed.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel

class DraftOrderDisposable(
    private val viewModel: EventsViewModel,
    private val observer: DraftOrderForwarder
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.uiState.removeObserver(observer)
    }
}
