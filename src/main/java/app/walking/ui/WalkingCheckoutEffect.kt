/*
 * Body of a DisposableEffect for the checkout screen: it registers a PlanListObserver on the view
 * model's resceduled_slots_subscription, tied to the activity's lifecycle, and returns a
 * CheckoutStatusObserverDisposable holding that observer for Compose to dispose.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import kotlin.jvm.internal.Ref

class WalkingCheckoutEffect(private val activity: WalkingCheckoutActivity, private val planList: Ref.ObjectRef<SnapshotStateList<Long>>, private val loadingState: MutableState<Boolean>) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A fresh observer is created on each run, so every restart of the effect registers a new
        // one.
        val observer = PlanListObserver(planList, loadingState)
        activity.viewModel.resceduled_slots_subscription.observe(activity, observer)
        return CheckoutStatusObserverDisposable(activity, observer)
    }
}
