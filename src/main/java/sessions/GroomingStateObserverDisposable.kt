/*
 * When the owning DisposableEffect is disposed, removes the given observer from the activity view
 * model's selectedIds so it stops getting updates.
 */
package sessions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.dogGrooming.ui.GroomingSessionsActivity

class GroomingStateObserverDisposable(
    val activity: GroomingSessionsActivity,
    val observer: Observer<*>
) : DisposableEffectResult {
    override fun dispose() {
        @Suppress("UNCHECKED_CAST")
        activity.viewModel.selectedIds.removeObserver(observer as Observer<in ArrayList<Long>>)
    }
}
