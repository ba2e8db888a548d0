/*
 * Compose disposal hook that detaches the given observer from the activity view model's
 * walker_schedule_per_date when the effect is disposed.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class CheckoutObserverDisposable(
    val activity: WalkingCheckoutActivity,
    val observer: ListSyncObserver
) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        activity.viewModel.walker_schedule_per_date.removeObserver(this.observer)
    }
}
