/*
 * Ends a Compose disposable effect by detaching the given reply-list observer from the view
 * model's ticketReplies LiveData, so that observer stops receiving batches once the effect leaves
 * composition.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity

internal class ObserverDisposable(
    private val activity: SupportTicketDetailsActivity,
    private val observer: Observer<ArrayList<FreshDeskTicketReplyModel>>,
) : DisposableEffectResult {
  override fun dispose() {
    activity.settingsViewModel.ticketReplies.removeObserver(observer)
  }
}
