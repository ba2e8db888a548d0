/*
 * Draws a cancelled-or-unattended card for one grooming session in a lazy list. Only the status
 * "CANCELLED" counts as cancelled. Any other status, and a null item, is treated as unattended.
 * The card's action opens the customer FAQ screen.
 */
package app.walks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util4.formatDateTime
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity
import ui.lazyrow.cancelledSessionCard as CancelledSessionCard

class ScheduledGroomingItemContent(private val activity: WalksTabActivity) {

    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        args: ScheduledGroomingResponse?
    ) {
        // Box with horizontal padding wrapping the status card
        Box(modifier = Modifier.padding(horizontal = 6.dp)) {
            // For a null item, args?.status is null, which is not "CANCELLED", so the unattended
            // title is chosen.
            val cancellationType = if (args?.status != "CANCELLED") {
                "Session Unattended"
            } else {
                "Session Cancelled at"
            }
            // Only cancelled sessions show a cancellation time. Unattended sessions show "--:--".
            val status = if (args?.status == "CANCELLED") {
                args.let { formatDateTime(it.cancelledAt) }
            } else "--:--"

            val cancellationType2 = args?.status ?: ""

            // A null status has already become an empty string, so it falls to UNATTENDED. A
            // status such as "COMPLETED" also gives UNATTENDED.
            val type = if (cancellationType2 == "CANCELLED") {
                "CANCELLED"
            } else "UNATTENDED"
            // The title, time and type all come from the same status test, so a card never mixes
            // cancelled and unattended values.
            CancelledSessionCard(
                cancellationType,
                status,
                "Customer not reachable",
                "We know it’s difficult for the dog to adjust with an new walker so we have extended you sub.",
                CustomerFaqsLauncher(activity),
                type
            )
        }
    }
}
