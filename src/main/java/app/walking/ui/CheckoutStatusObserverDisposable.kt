/*
 * Effect cleanup that detaches the given PlanListObserver from the view model's
 * resceduled_slots_subscription LiveData when it is disposed.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class CheckoutStatusObserverDisposable(val activity: WalkingCheckoutActivity, val observer: PlanListObserver) : DisposableEffectResult {
    override fun dispose() { activity.viewModel.resceduled_slots_subscription.removeObserver(observer) }
}
