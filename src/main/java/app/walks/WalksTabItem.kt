/*
 * Draws one walk history entry as a cancelled-session card inside a padded box, and only for walks
 * that have a cancellation time.
 */
package app.walks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import app.util4.formatEventDate
import ui.lazyrow.cancelledSessionCard

class WalksTabItem(private val activity: WalksTabActivity) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        response: ScheduledWalksResponse?
    ) {
        Box(Modifier.padding(horizontal = 6.dp)) {
            // The card appears only when the response exists and formatting cancelledAt gives a
            // non-null value; otherwise the box stays empty but keeps its padding.
            val already = response?.let { formatEventDate(it.cancelledAt) }
            if (response != null && already != null) {
                // Status CANCELLED gives the label Walk scheduled for and the headline CANCELLED;
                // any other status, null included, gives Walk unattended at and UNATTENDED. The
                // date shown is always scheduledAt.
                cancelledSessionCard(
                    if (response.status == "CANCELLED")
                        "Walk scheduled for" else
                        "Walk unattended at",
                    formatEventDate(response.scheduledAt),
                    title = "Customer not reachable",
                    description = "We know it’s difficult for the dog to adjust with an new walker so we have extended you sub.",
                    onClickContactSupport = OpenFaqsAction(activity, response),
                    cardHeadline = if (response.status != "CANCELLED")
                        "UNATTENDED" else "CANCELLED"
                )
            }
        }
    }
}
