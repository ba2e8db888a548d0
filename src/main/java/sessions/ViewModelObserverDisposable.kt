/*
 * Implements DisposableEffectResult, so when Compose disposes the effect, the given observer is
 * removed from the activity view model's scheduledGrooming.
 */
package sessions

import com.torvavik.screens.dogGrooming.ui.CompletedSessionDetailActivity
import com.torvavik.screens.dogGrooming.ui.GroomingResponseObserver
import androidx.compose.runtime.DisposableEffectResult

class ViewModelObserverDisposable(
    val activity: CompletedSessionDetailActivity,
    val observer: GroomingResponseObserver
) :
    DisposableEffectResult {

    override fun dispose() {
        activity.viewModel.scheduledGrooming.removeObserver(observer)
    }
}
