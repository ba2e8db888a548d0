package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class DataObserverDisposable(val host: WalkingCheckoutFragment, val observer: ScheduledGroomingObserver) : DisposableEffectResult {
    override fun dispose() {
        // Detaches the scheduled-grooming observer when the owning effect leaves composition.
        host.getGroomingViewModel().scheduledGrooming.removeObserver(observer)
    }
}
