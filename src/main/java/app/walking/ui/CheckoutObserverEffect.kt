package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class CheckoutObserverEffect(val activity: WalkingCheckoutActivity, val listState: Ref.ObjectRef<b2.v_2<Long>>, val flagState: MutableState<Boolean>) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Registers a ListSyncObserver on selectedItems and returns CheckoutObserverDisposable for the
     * effect's cleanup.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ListSyncObserver(listState, flagState)
        // LiveData stops delivering to this observer once the activity is destroyed.
        activity.getCheckoutViewModel().selectedItems.observe(activity, observer)
        return CheckoutObserverDisposable(activity, observer)
    }
}
