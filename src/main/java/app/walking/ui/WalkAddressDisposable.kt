/*
 * Effect result that removes the walk-address observer from the walk view model's walkAddress
 * LiveData when Compose disposes the effect.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class WalkAddressDisposable(
    val owner: WalkBottomSheetFragment,
    val observer: WalkAddressObserver
) : DisposableEffectResult {
    override fun dispose() {
        this.owner.walkViewModel.walkAddress.removeObserver(this.observer)
    }
}
