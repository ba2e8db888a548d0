/*
 * Compose disposal hook that removes the given observer from the view model's walkUpdates when the
 * effect is disposed.
 */
package app.walking.ui

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

class SelfWalkObserverDisposable(
    val viewModel: SelfWalkViewModel,
    val observer: Observer<Any>
) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        viewModel.walkUpdates.removeObserver(this.observer)
    }
}
