/*
 * Detaches the given CheckoutObserver from the view model's cartState when the owning Compose
 * effect is disposed.
 */
package app.home

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel

class CheckoutObserverDisposable(
    private val viewModel: EventsViewModel,
    private val observer: CheckoutObserver
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.cartState.removeObserver(observer)
    }
}
