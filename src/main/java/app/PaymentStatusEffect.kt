/*
 * Wraps each Int that the view model's paymentStatus emits in a PaymentUiState and writes it into
 * the screen's state, only while the activity is started. Disposal removes the observer.
 */
package app

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import state.PaymentUiState

/** Copies the view model's payment status into the screen's state. */
class PaymentStatusEffect(
    private val activity: SavedPaymentMethodsActivity,
    private val paymentState: MutableState<PaymentUiState>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The status replaces whatever the pay actions last set, such as the 1 written just before
        // a transaction.
        val observer = Observer<Int> { paymentState.value = PaymentUiState(it) }
        activity.viewModel.paymentStatus.observe(activity, observer)
        return object : DisposableEffectResult {
            override fun dispose() = activity.viewModel.paymentStatus.removeObserver(observer)
        }
    }
}
