package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class CheckoutObserverDisposable(
    val activity: WalkingCheckoutActivity,
    val observer: CheckoutObserver
) : r1.z0_2 {

    /**
     * Removes exactly the observer instance this object was built with from checkoutUpdates.
     */
    override fun dispose() {
        activity.viewModel.checkoutUpdates.removeObserver(this.observer)
    }
}
