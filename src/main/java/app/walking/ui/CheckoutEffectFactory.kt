package app.walking.ui

import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import b2.v_2
import app.compose.layout.x5_2
import kotlin.jvm.internal.Ref
import r1.a1_2
import r1.z0_2
import r1.z1_2
import x10.j0_2

class CheckoutEffectFactory(
    val activity: WalkingCheckoutActivity,
    val trialScheduleState: Ref.ObjectRef<v_2<TrialScheduleResponse>>,
    val scope: j0_2,
    val countState: z1_2<Int>,
    val addressState: z1_2<WalkAddressModel>,
    val boolState: z1_2<Boolean>,
    val checkoutActions: x5_2
) : (a1_2) -> z0_2 {
    override fun invoke(scope: a1_2): z0_2 {
        // Uses the captured this.scope; the invoke parameter, also named scope, is not passed on.
        val observer = TrialScheduleListObserver(
            this.trialScheduleState,
            this.scope,
            this.countState,
            this.addressState,
            this.boolState,
            this.checkoutActions
        )
        val activity = this.activity
        // With the activity as owner, LiveData also drops this observer on destroy, besides the
        // returned disposable.
        activity.scheduleViewModel().trialSchedule.observe(activity, observer)
        return CheckoutObserverDisposable2(activity, observer)
    }
}
