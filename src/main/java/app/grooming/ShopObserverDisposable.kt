/*
 * Effect cleanup: when Compose disposes the effect, it detaches the observer from the owner's
 * walkingLandingPage, so the observer stops writing to its state.
 */
package app.grooming

import androidx.compose.runtime.DisposableEffectResult

class ShopObserverDisposable(private val owner: WhyWalkersSheet, private val observer: ShopStateObserver) : DisposableEffectResult {
    override fun dispose() {
        owner.viewModel.value.walkingLandingPage.removeObserver(observer)
    }
}
