package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class UpdatesObserverDisposable(val host: WalkingCheckoutFragment, val observer: ScheduledWalksObserver) : DisposableEffectResult {
    /**
     * Detaches the scheduled-walks observer when the owning effect leaves composition.
     */
    override fun dispose() { host.getWalkViewModel().scheduledWalks.removeObserver(observer) }
}
