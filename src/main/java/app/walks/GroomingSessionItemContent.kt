/*
 * Draws one scheduled grooming session in a lazy list as one of three cards. A session whose id is
 * in the shared partnerRef list draws nothing. A non-empty partner name gives an assigned card. A
 * session flagged unassigned with a reschedule time gives a rescheduled card. Anything else,
 * including a null item, gives a pending card. Each card's click goes to a handler built from the
 * activity and the item.
 */
package app.walks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.grooming.ui.AssignedSessionCard
import app.grooming.ui.PendingSessionCard
import app.grooming.ui.RescheduledSessionCard
import app.util4.formatDateTime
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity
import kotlin.jvm.internal.Ref

class GroomingSessionItemContent(
    private val partnerRef: Ref.ObjectRef<SnapshotStateList<String>>,
    private val activity: WalksTabActivity
) {

    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        args: ScheduledGroomingResponse?
    ) {
        // Box with horizontal padding wrapping the session card
        Box(modifier = Modifier.padding(horizontal = 6.dp)) {
            // Returning from the Box lambda leaves an empty padded box for that session, so a
            // hidden item keeps its slot.
            if (partnerRef.element.contains(args?.id)) return@Box
            // True only for a non-null item whose partner name is non-empty. The == true check
            // turns a null chain into false.
            val isReselected = args?.partner?.name?.isNotEmpty() == true

            if (isReselected) {
                val timeScheduled = if (args != null) formatDateTime(args.scheduledAt) else ""
                // The !! cannot fail here because isReselected is true only when args is non-null,
                // so the empty-time fallback above is never used.
                AssignedSessionCard(
                    scheduledTime = timeScheduled,
                    partnerName = args!!.partner.name,
                    modifier = Modifier.clickable(onClick = GroomingHandler(activity, args)),
                    segment = "Grooming"
                )
            } else if (args != null && args.isPartnerUnassigned &&
                args.sessionRescheduledAt != null
            ) {
                // Reached only with no partner name, the unassigned flag set and a reschedule time
                // present.
                // This handler and the pending card's handler both receive partnerRef, the list
                // that hides items above.
                RescheduledSessionCard(
                    modifier = Modifier.clickable(onClick = RescheduledHandler(activity, args, partnerRef)),
                    scheduledTitle = "Session scheduled for",
                    scheduledTime = formatDateTime(args.scheduledAt),
                    title = "Locating a groomer",
                    description = "We are finding a replacement groomer for you. Thank you for your patience, we’ll update you soon.",
                    status = "RESCHEDULED"
                )
            } else {
                // args may be null in this branch. A null item shows an empty time, and its
                // handler receives null.
                val timeScheduled2 = if (args != null) formatDateTime(args.scheduledAt) else ""
                PendingSessionCard(
                    "Session scheduled for",
                    timeScheduled2,
                    "Locating a groomer",
                    "We will update you shortly with the assigned groomer.",
                    false,
                    Modifier.clickable(onClick = ReplacementHandler(activity, args, partnerRef))
                )
            }
        }
    }
}
