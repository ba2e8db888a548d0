/*
 * DisposableEffect body for the saved payment methods screen: each run subscribes a fresh observer
 * to draftOrder with the activity as lifecycle owner.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import shop.model.DraftOrderModel

class SavedPaymentMethodsEffect(
    private val activity: SavedPaymentMethodsActivity,
    private val state: MutableState<DraftOrderModel?>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = SavedPaymentMethodsObserver(activity, state)
        activity.viewModel.draftOrder.observe(activity, observer)
        // Handing this same observer instance to the disposable is what lets dispose unregister
        // it.
        return SavedPaymentMethodsObserverDisposable(activity, observer)
    }
}
