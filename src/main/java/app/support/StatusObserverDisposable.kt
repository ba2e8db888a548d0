/*
 * Cleanup half of the status observation pair. On dispose it detaches the given observer from the
 * view model's status source, so that observer stops writing into the Compose state.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.settings.AllSupportTicketsActivity

internal class StatusObserverDisposable(
    private val activity: AllSupportTicketsActivity,
    private val observer: StringStateObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.status.removeObserver(observer)
    }
}
