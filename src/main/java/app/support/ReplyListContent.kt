/*
 * Builds the lazy list content for a ticket details screen from shared state holders: the ticket
 * state feeds the header, the reply list feeds the bubbles and the height state feeds the footer.
 */
package app.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.internal.Ref

// Lists the ticket header, the public replies and a footer item.
internal class ReplyListContent(
    private val repliesRef: Ref.ObjectRef<SnapshotStateList<FreshDeskTicketReplyModel>>,
    private val ticketState: MutableState<FreshdeskTicketsDataModel>,
    private val activity: SupportTicketDetailsActivity,
    private val height: MutableState<Int>,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.item { TicketHeader(ticketState, activity) }
    // Replies marked private are dropped; the filter is redone on each build, so it reflects the
    // list's current contents.
    val replies = repliesRef.element.filter { !it.`private` }
    scope.items(items = replies, itemContent = { reply ->
      activity.renderReplyBubble(reply)
    })
    scope.item { RepliesFooter(height) }
  }
}
