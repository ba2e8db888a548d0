/*
 * Detaches the given observer from the checkout view model's trialSchedule data when its Compose
 * effect is disposed, so no later schedule updates reach it.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class CheckoutObserverDisposable2(
    private val activity: WalkingCheckoutActivity,
    private val observer: TrialScheduleListObserver,
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.trialSchedule.removeObserver(observer)
    }
}
