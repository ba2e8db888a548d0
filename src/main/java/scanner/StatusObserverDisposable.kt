/*
 * Compose effect cleanup that removes the ErrorToastObserver from the shop view model's
 * errorMessage LiveData on disposal.
 */
package scanner

import androidx.compose.runtime.DisposableEffectResult

internal class StatusObserverDisposable(private val renewalSheet: RenewalBottomSheet, private val observer: ErrorToastObserver) : DisposableEffectResult {

    override fun dispose() {
        renewalSheet.shopViewModel().errorMessage.removeObserver(observer)
    }
}
