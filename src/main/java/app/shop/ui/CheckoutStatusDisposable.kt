/*
 * Cleanup for a checkout status subscription; dispose detaches the given visibility observer from
 * checkoutStatus.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.CheckoutActivity
import com.torvavik.screens.shop.CheckoutVisibilityObserver

// Removes the observer on disposal.
class CheckoutStatusDisposable(
    private val activity: CheckoutActivity,
    private val observer: CheckoutVisibilityObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Here the LiveData comes from activity.viewModel, not shopViewModel.
        val vm = activity.viewModel
        vm.checkoutStatus.removeObserver(observer)
    }
}
