/*
 * Compose effect cleanup that removes the DraftOrderObserver from the shop view model's draftOrder
 * LiveData on disposal.
 */
package scanner

import androidx.compose.runtime.DisposableEffectResult

internal class TokenObserverDisposable(private val renewalSheet: RenewalBottomSheet, private val observer: DraftOrderObserver) : DisposableEffectResult {

    override fun dispose() {
        renewalSheet.shopViewModel().draftOrder.removeObserver(observer)
    }
}
