/*
 * Effect cleanup that removes the StatusMessageObserver from the grooming view model's
 * statusMessage LiveData.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class OverlayObserverDisposable(val host: WalkBottomSheetFragment, val observer: StatusMessageObserver) : DisposableEffectResult {
    override fun dispose() {
        host.groomingViewModel.statusMessage.removeObserver(observer)
    }
}
