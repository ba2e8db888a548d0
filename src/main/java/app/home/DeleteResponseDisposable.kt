/*
 * Detaches the given DeleteResponseObserver from the view model's deleteResponse LiveData when the
 * owning Compose effect is disposed.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel

class DeleteResponseDisposable(
    private val viewModel: EventsViewModel,
    private val observer: DeleteResponseObserver
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.deleteResponse.removeObserver(observer)
    }
}
