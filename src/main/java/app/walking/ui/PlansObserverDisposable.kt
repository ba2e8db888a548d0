package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class PlansObserverDisposable(val host: WalkingCheckoutFragment, val observer: StringChangeObserver) : DisposableEffectResult {
    /**
     * Detaches the message observer when the owning effect leaves composition.
     */
    override fun dispose() { host.getWalkViewModel().messageEvent.removeObserver(observer) }
}
