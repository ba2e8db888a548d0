/*
 * Unregisters a CallPartnerObserver from the shop view model's call-partner responses when its
 * Compose effect is disposed.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

internal class PaymentObserverDisposable(
    private val owner: WalkBottomSheetFragment,
    private val observer: CallPartnerObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.shopViewModel.callPartnerResponse.removeObserver(observer)
    }
}
