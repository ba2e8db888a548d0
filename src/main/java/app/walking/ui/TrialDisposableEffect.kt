package app.walking.ui

import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import r1.a1_2
import r1.z0_2
import r1.z1_2

class TrialDisposableEffect(
    val activity: WalkingTrialActivity,
    val latestPlansState: z1_2<LatestPlansModel>,
    val countState: z1_2<Int>
) : (a1_2) -> z0_2 {
    override fun invoke(scope: a1_2): z0_2 {
        // walkViewModel must hold a SelfWalkViewModel, or the cast below throws
        // ClassCastException.
        val observer = TrialStatusObserver(this.latestPlansState, this.countState)
        val activity = this.activity
        (activity.walkViewModel.value as SelfWalkViewModel).latestPlans.observe(activity, observer)
        // The returned disposable removes this observer; the activity lifecycle removes it on
        // destroy too.
        return SelfWalkObserverDisposable2(activity, observer)
    }
}
