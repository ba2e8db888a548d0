/*
 * Compose effect cleanup that detaches the GameTokenObserver from the shop view model's gameToken
 * LiveData on disposal.
 */
package scanner

import androidx.compose.runtime.DisposableEffectResult

internal class EventObserverDisposable(private val renewalSheet: RenewalBottomSheet, private val observer: GameTokenObserver) : DisposableEffectResult {

    override fun dispose() {
        renewalSheet.shopViewModel().gameToken.removeObserver(observer)
    }
}
