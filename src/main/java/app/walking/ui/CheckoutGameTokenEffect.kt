/*
 * Disposable-effect body that copies the shop view model's gameToken LiveData into tokenState
 * through a GameTokenObserver bound to the activity's lifecycle. It returns a
 * WalkingCheckoutGameTokenDisposable, which removes that same observer when Compose disposes the
 * effect.
 */
package app.walking.ui

import com.torvavik.model.game.GameTokenModel
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class CheckoutGameTokenEffect(
    val activity: WalkingCheckoutActivity,
    val tokenState: MutableState<GameTokenModel>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = GameTokenObserver(this.tokenState)
        val activity = this.activity
        activity.shopViewModel.gameToken.observe(activity, observer)
        return WalkingCheckoutGameTokenDisposable(activity, observer)
    }
}
