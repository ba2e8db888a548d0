/*
 * Effect result that removes the given observer from the checkout view model's checkoutEvent
 * LiveData when Compose disposes the effect, so it receives no further events.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import androidx.compose.runtime.DisposableEffectResult

class WalkingCheckoutEventDisposable(
    val activity: WalkingCheckoutActivity,
    val observer: CheckoutEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.checkoutViewModel().checkoutEvent.removeObserver(observer)
    }
}
