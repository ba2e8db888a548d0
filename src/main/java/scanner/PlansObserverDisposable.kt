/*
 * Compose effect cleanup that detaches the RenewalPlansObserver from the shop view model's
 * productDetails LiveData on disposal.
 */
package scanner

import androidx.compose.runtime.DisposableEffectResult

internal class PlansObserverDisposable(private val renewalSheet: RenewalBottomSheet, private val observer: RenewalPlansObserver) : DisposableEffectResult {

    override fun dispose() {
        renewalSheet.shopViewModel().productDetails.removeObserver(observer)
    }
}
