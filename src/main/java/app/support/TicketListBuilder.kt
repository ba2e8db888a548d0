/*
 * Builds the lazy list of tickets in two sections: tickets with status 2 come first and all others
 * after. Each section is preceded by its header from AllSupportTicketsComposables, and each ticket
 * is drawn by activity.TicketItem.
 */
package app.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.settings.AllSupportTicketsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import kotlin.jvm.internal.Ref

internal class TicketListBuilder(
    private val activity: AllSupportTicketsActivity,
    private val tickets: Ref.ObjectRef<SnapshotStateList<FreshdeskTicketsDataModel>>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val ticketList = tickets.element
        // Tickets with status 2 are listed under the active header, all others under the past header
        val hasActive = ticketList.any { it.status == 2 }
        // A header is emitted only when its group is non-empty. For statuses [2, 4, 2, 5] the list
        // is the active header, two rows, the past header, then two rows, with each group in its
        // original order. An empty list emits nothing.
        if (hasActive) {
            val header = AllSupportTicketsComposables.activeTicketsHeader
            scope.item(content = header)
            val matching = ticketList.filter { it.status == 2 }
            scope.items(matching) { activity.TicketItem(it) }
        }

        val hasPast = ticketList.any { it.status != 2 }
        if (hasPast) {
            val header = AllSupportTicketsComposables.pastTicketsHeader
            scope.item(content = header)
            val matching = ticketList.filter { it.status != 2 }
            scope.items(matching) { activity.TicketItem(it) }
        }
    }
}
