/*
 * Adapts WalkingCheckoutActivity.checkoutScreen to a two-argument composable lambda, passing the
 * captured changed value with its lowest bit forced on.
 */
package app.walking.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class CheckoutScreenContent(val activity: WalkingCheckoutActivity, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        WalkingCheckoutActivity.checkoutScreen(activity, p1, changed or 1)
    }
}
