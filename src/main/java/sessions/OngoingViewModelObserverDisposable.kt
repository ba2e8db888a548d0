/*
 * When the owning DisposableEffect is disposed, removes the given observer from the grooming view
 * model's scheduledGrooming, ending its updates.
 */
package sessions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.dogGrooming.ui.OngoingSessionActivity

class OngoingViewModelObserverDisposable(
    val activity: OngoingSessionActivity,
    val observer: Observer<*>
) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        activity.groomingViewModel.scheduledGrooming.removeObserver(observer as Observer<Any?>)
    }
}
