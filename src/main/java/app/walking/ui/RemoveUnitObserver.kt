/*
 * Detaches the given observer from the walk view model's walkEvent when a Compose DisposableEffect
 * ends, so it gets no events after leaving composition.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class RemoveUnitObserver(private val screen: WalkBottomSheetFragment, private val observer: Observer<Unit?>) : DisposableEffectResult {
    override fun dispose() {
        screen.walkViewModel.walkEvent.removeObserver(observer)
    }
}
