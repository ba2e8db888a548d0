package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import r1.z0_2

class WalkingCheckoutGameTokenDisposable(
    val activity: WalkingCheckoutActivity,
    val observer: GameTokenObserver
) : z0_2 {
    /**
     * Removes only the observer instance that was registered; a different instance stays attached.
     */
    override fun dispose() {
        activity.checkoutViewModel().gameToken.removeObserver(observer)
    }
}
