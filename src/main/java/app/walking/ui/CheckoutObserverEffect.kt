/*
 * DisposableEffect body for the checkout activity. When the effect starts, it builds a
 * ListSyncObserver over the shared list holder and flag, and registers it on the view model's
 * walker_schedule_per_date LiveData with the activity as lifecycle owner. It then returns a
 * CheckoutObserverDisposable built from that activity and the same observer.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import kotlin.jvm.internal.Ref

class CheckoutObserverEffect(val activity: WalkingCheckoutActivity, val listState: Ref.ObjectRef<androidx.compose.runtime.snapshots.SnapshotStateList<Long>>, val flagState: MutableState<Boolean>) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ListSyncObserver(listState, flagState)
        // The returned disposable gets this exact observer instance, because LiveData removal
        // matches by instance.
        activity.viewModel.walker_schedule_per_date.observe(activity, observer)
        return CheckoutObserverDisposable(activity, observer)
    }
}
