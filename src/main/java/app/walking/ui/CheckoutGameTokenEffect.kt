package app.walking.ui

import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import r1.a1_2
import r1.z0_2
import r1.z1_2

class CheckoutGameTokenEffect(
    val activity: WalkingCheckoutActivity,
    val tokenState: z1_2<GameTokenModel>
) : (a1_2) -> z0_2 {
    override fun invoke(scope: a1_2): z0_2 {
        val observer = GameTokenObserver(this.tokenState)
        val activity = this.activity
        // Paired with the returned disposable, which removes this same observer instance when
        // disposed.
        activity.checkoutViewModel().gameToken.observe(activity, observer)
        return WalkingCheckoutGameTokenDisposable(activity, observer)
    }
}
