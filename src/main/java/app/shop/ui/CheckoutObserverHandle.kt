/*
 * Cleanup result for a disposable effect: when the effect leaves composition or restarts, it
 * detaches the given observer from the checkout view model's live data.
 */
package app.shop.ui

import androidx.lifecycle.Observer
import com.torvavik.screens.shop.CheckoutActivity
import androidx.compose.runtime.DisposableEffectResult

internal class CheckoutObserverHandle(
    private val activity: CheckoutActivity,
    private val observer: Observer<Any>
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.checkoutLiveData.removeObserver(observer)
    }
}
