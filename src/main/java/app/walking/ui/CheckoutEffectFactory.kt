/*
 * Disposable-effect body for the walking checkout screen. It builds a TrialScheduleListObserver
 * from the shared trial schedule reference, the coroutine scope and the count, address and flag
 * states plus the sheet state. It then subscribes that observer to the schedule view model's
 * trialSchedule LiveData and returns a CheckoutObserverDisposable2 holding the same activity and
 * observer.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CheckoutEffectFactory(
    val activity: WalkingCheckoutActivity,
    val trialScheduleState: Ref.ObjectRef<MutableList<TrialScheduleResponse>>,
    val scope: CoroutineScope,
    val countState: MutableState<Int?>,
    val addressState: MutableState<WalkAddressModel>,
    val boolState: MutableState<Boolean>,
    val checkoutActions: ModalBottomSheetState
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = TrialScheduleListObserver(
            this.trialScheduleState,
            this.scope,
            this.countState,
            this.addressState,
            this.boolState,
            this.checkoutActions
        )
        val activity = this.activity
        // With the activity as lifecycle owner, LiveData delivers updates only while the activity
        // is at least started, and it sends the current value, if one is set, on subscription.
        activity.scheduleViewModel().trialSchedule.observe(activity, observer)
        // Compose calls dispose on this result when the effect leaves composition or its keys
        // change.
        return CheckoutObserverDisposable2(activity, observer)
    }
}
