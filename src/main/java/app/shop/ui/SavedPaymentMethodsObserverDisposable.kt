/*
 * Ends the draft order subscription by removing the given observer from draftOrder, stopping state
 * updates.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.SavedPaymentMethodsActivity

class SavedPaymentMethodsObserverDisposable(
    private val activity: SavedPaymentMethodsActivity,
    private val observer: SavedPaymentMethodsObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.draftOrder.removeObserver(observer)
    }
}
