/*
 * Detaches the given observer from the grooming view model's groomingStatus when a Compose
 * DisposableEffect ends; it must be the same instance that was registered.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class RemoveStatusObserver(private val screen: WalkBottomSheetFragment, private val observer: Observer<Any?>) : DisposableEffectResult {
    override fun dispose() {
        screen.groomingViewModel.groomingStatus.removeObserver(observer)
    }
}
