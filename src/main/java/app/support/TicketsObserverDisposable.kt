/*
 * On dispose it detaches the given TicketsListObserver from the view model's tickets source, so
 * later emissions stop appending to the Compose list.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.settings.AllSupportTicketsActivity

internal class TicketsObserverDisposable(
    private val activity: AllSupportTicketsActivity,
    private val observer: TicketsListObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.tickets.removeObserver(observer)
    }
}
