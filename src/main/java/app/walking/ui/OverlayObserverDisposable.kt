package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class OverlayObserverDisposable(val host: WalkingCheckoutFragment, val observer: StatusMessageObserver) : DisposableEffectResult {
    /**
     * Detaches the status-message observer when the owning effect leaves composition.
     */
    override fun dispose() {
        host.getGroomingViewModel().statusMessage.removeObserver(observer)
    }
}
