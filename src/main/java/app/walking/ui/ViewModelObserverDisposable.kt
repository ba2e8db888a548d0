/*
 * Cleanup result for a Compose DisposableEffect. When the effect leaves composition, it removes
 * the given LatestPlansObserver from the activity view model's latestPlans.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.newflows.LatestPlansObserver
import com.torvavik.screens.dogWalking.newflows.PlanConfirmationActivity

class ViewModelObserverDisposable(private val activity: PlanConfirmationActivity, private val observer: LatestPlansObserver) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.latestPlans.removeObserver(this.observer)
    }
}
