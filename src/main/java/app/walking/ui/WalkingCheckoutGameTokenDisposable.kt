/*
 * Disposal side of CheckoutGameTokenEffect: it removes the same GameTokenObserver from the shop
 * view model's gameToken LiveData, so no further tokens reach tokenState.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import androidx.compose.runtime.DisposableEffectResult

class WalkingCheckoutGameTokenDisposable(
    val activity: WalkingCheckoutActivity,
    val observer: GameTokenObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.shopViewModel.gameToken.removeObserver(observer)
    }
}
