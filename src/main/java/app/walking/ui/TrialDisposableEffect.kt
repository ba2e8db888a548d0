/*
 * Disposable-effect body for the walking trial screen. It subscribes a TrialStatusObserver to the
 * self-walk view model's latestPlans LiveData, with the activity as lifecycle owner. The observer
 * writes the plans and a booking step into the two states.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class TrialDisposableEffect(
    val activity: WalkingTrialActivity,
    val latestPlansState: MutableState<LatestPlansModel>,
    val countState: MutableState<Int>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = TrialStatusObserver(this.latestPlansState, this.countState)
        val activity = this.activity
        activity.selfWalkViewModelLazy.value.latestPlans.observe(activity, observer)
        // Returns a SelfWalkObserverDisposable2 holding the same activity and observer; Compose
        // calls its dispose when the effect leaves composition or restarts.
        return SelfWalkObserverDisposable2(activity, observer)
    }
}
