/*
 * On disposal, removes the given observer from the walk view model's walkUpdates data, so the
 * departing composable gets no further walk updates.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class MainViewStateDisposable(private val viewModel: WalkBottomSheetFragment,
    private val observer: Observer<Any>) : DisposableEffectResult {
    override fun dispose() {
        viewModel.walkViewModel.walkUpdates.removeObserver(observer)
    }
}
