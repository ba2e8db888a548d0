/*
 * Cleanup half of an error-message subscription on the checkout activity; dispose detaches the
 * given observer.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.CheckoutActivity
import com.torvavik.screens.shop.CheckoutToastObserver

// Removes the LiveData observer when the effect leaves composition.
class CheckoutObserverDisposable(
    private val activity: CheckoutActivity,
    private val observer: CheckoutToastObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Removal targets shopViewModel's errorMessage, which must be the LiveData the observer
        // was added to.
        val vm = activity.shopViewModel
        vm.errorMessage.removeObserver(observer)
    }
}
