/*
 * Effect cleanup that removes the ScheduledWalksObserver from the walk view model's walkUpdates
 * LiveData on dispose.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class UpdatesObserverDisposable(val host: WalkBottomSheetFragment, val observer: ScheduledWalksObserver) : DisposableEffectResult {
    override fun dispose() { host.walkViewModel.walkUpdates.removeObserver(observer) }
}
