/*
 * When its Compose effect is disposed, removes the latest-plans observer from the trial activity's
 * self-walk view model, so plan updates stop reaching that observer after the composable leaves.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity

class SelfWalkObserverDisposable2(
    private val activity: WalkingTrialActivity,
    private val observer: Observer<LatestPlansModel>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.selfWalkViewModelLazy.value.latestPlans.removeObserver(observer)
    }
}
