/*
 * When the owning DisposableEffect is disposed, removes the given observer from the shop view
 * model's taskData, ending its updates.
 */
package sessions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.dogGrooming.ui.OngoingSessionActivity

class OngoingTaskObserverDisposable(
    val activity: OngoingSessionActivity,
    val observer: Observer<*>
) : DisposableEffectResult {
    override fun dispose() {
        @Suppress("UNCHECKED_CAST")
        activity.shopViewModel.taskData.removeObserver(observer as Observer<Any?>)
    }
}
