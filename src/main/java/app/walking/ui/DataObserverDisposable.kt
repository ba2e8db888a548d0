/*
 * Effect cleanup that removes the given ScheduledGroomingObserver from the host fragment's
 * groomingViewModel.scheduledGrooming LiveData on dispose.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.ScheduledGroomingObserver

class DataObserverDisposable(val host: WalkBottomSheetFragment, val observer: ScheduledGroomingObserver) : DisposableEffectResult {
    override fun dispose() {
        host.groomingViewModel.scheduledGrooming.removeObserver(observer)
    }
}
