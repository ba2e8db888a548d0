package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import r1.z0_2

class WalkingCheckoutEventDisposable(
    val activity: WalkingCheckoutActivity,
    val observer: CheckoutEventObserver
) : z0_2 {
    /**
     * Removes only the registered CheckoutEventObserver instance from checkoutEvent.
     */
    override fun dispose() {
        activity.checkoutViewModel().checkoutEvent.removeObserver(observer)
    }
}
