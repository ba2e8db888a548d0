/*
 * Item builder for a lazy ticket list: renders the ticket at the given index through the
 * activity's TicketItem composable; indexes outside tickets throw.
 */
package app.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.screens.settings.AllSupportTicketsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel

internal class TicketItemsLambda(private val tickets: List<FreshdeskTicketsDataModel>, private val activity: AllSupportTicketsActivity) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    activity.TicketItem(tickets[index])
  }
}
