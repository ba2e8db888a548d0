/*
 * Effect cleanup that removes the StringChangeObserver from the walk view model's messageEvent
 * LiveData.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult

class PlansObserverDisposable(val host: WalkBottomSheetFragment, val observer: StringChangeObserver) : DisposableEffectResult {
    override fun dispose() { host.walkViewModel.messageEvent.removeObserver(observer) }
}
