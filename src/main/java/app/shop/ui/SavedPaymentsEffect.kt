/*
 * Body of a disposable effect: it observes the payment methods live data with the activity as
 * lifecycle owner, then returns a SavedPaymentsObserverDisposable holding that activity and
 * observer for cleanup.
 */
package app.shop.ui

import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult

internal class SavedPaymentsEffect(
    private val activity: SavedPaymentMethodsActivity
) {
    fun DisposableEffectScope.effect(): DisposableEffectResult {
        val observer = SavedPaymentsRecreateObserver(activity)
        activity.viewModel.paymentMethods.observe(activity, observer)
        return SavedPaymentsObserverDisposable(activity, observer)
    }
}
