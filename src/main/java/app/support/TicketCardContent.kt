/*
 * Draws one ticket summary card as a lazy-list item: a header bar, an ID and creation-time line
 * with an Active or Closed marker, the subject, and a "View details" link. All ticket data is read
 * from ticketState on each composition, so putting a new ticket into that state redraws the card.
 * The link passes the same state and activity to OpenTicketHtmlAction, which reads the description
 * only when tapped. The card needs a non-null ticket in ticketState; composing it with null throws
 * NullPointerException.
 */
package app.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util4.formatDateTime
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class TicketCardContent(
    private val ticketState: MutableState<FreshdeskTicketsDataModel?>,
    private val activity: SupportTicketDetailsActivity,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        composer: Composer?,
        `$changed`: Int
    ) {
        // Theme colors are read once and reused below. The header bar swaps them, using onSurface
        // as its background and surface as its text color.
        val surfaceColorLocal = MaterialTheme.colorScheme.surface
        val onSurfaceLocal = MaterialTheme.colorScheme.onSurface
        val outlineLocal = MaterialTheme.colorScheme.outline
        val secondaryTextLocal = MaterialTheme.colorScheme.onSurfaceVariant
        // Modifier order matters here: padding comes before border and background, so the 16dp
        // margin sits outside the outlined, rounded card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .border(BorderStroke(0.5.dp, outlineLocal), RoundedCornerShape(12.dp))
                .background(surfaceColorLocal, RoundedCornerShape(12.dp))
        ) {
            // Only the top corners are rounded, so the bar fits the 12dp corners of the card's
            // outline and leaves its lower edge square.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(onSurfaceLocal, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            ) {
                Text(
                    text = "Issue card",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .padding(vertical = 5.dp),
                    color = surfaceColorLocal,
                    fontSize = 15.sp,
                    fontFamily = AppFonts.sansFamily,
                    fontWeight = FontWeight.Bold
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fd!! throws when unwrapTicket returns null. The ID comes from unwrapTicket,
                // while createdAt and status are read from ticketState.value directly.
                val fd = SupportTicketDetailsActivity.unwrapTicket(ticketState)
                val headerIdStart = StringBuilder("ID: ").append(fd!!.id).append(" | ")
                val createdAtRaw = ticketState.value!!.createdAt
                // A null createdAt makes StringBuilder.append receive a null String, which appends
                // the text "null", giving e.g. "ID: 42 | null". Otherwise the result is "ID: 42 |
                // " followed by the formatted date.
                val headerId = headerIdStart
                    .append(if (createdAtRaw != null) formatDateTime(createdAtRaw) else null)
                    .toString()
                // weight(1f) gives the ID text all remaining width, which pushes the status icon
                // and label to the end of the row.
                Text(
                    text = headerId,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    color = secondaryTextLocal,
                    fontSize = 12.sp,
                    fontFamily = AppFonts.sansFamily,
                    fontWeight = FontWeight.Normal
                )
                // A status of 2 marks an open ticket
                val statusValue = ticketState.value!!.status
                // Only a status of exactly 2 shows the tinted chat drawable. Any other value,
                // including null, shows a close icon in the secondary text color.
                if (statusValue != null && statusValue == 2) {
                    AsyncImage(
                        model = R.drawable.ic_chat,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 0.dp)
                            .size(15.dp),
                        colorFilter = ColorFilter.tint(AppColors.statusActive)
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(15.dp),
                        tint = secondaryTextLocal
                    )
                }
                // This uses the same test as the icon, so icon and label always agree; e.g. status
                // 5 gives a close icon and "Closed".
                val statusText = if (statusValue != null && statusValue == 2) "Active" else "Closed"
                // The color condition is the exact negation of the label test, so the active color
                // appears only next to "Active".
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = statusText,
                    color = if (statusValue == null || statusValue != 2) secondaryTextLocal else AppColors.statusActive,
                    fontSize = 13.sp,
                    fontFamily = AppFonts.sansFamily,
                    fontWeight = FontWeight.Bold
                )
            }
            // A null subject is shown as empty text rather than throwing.
            val subjectText = ticketState.value?.subject ?: ""
            Text(
                text = subjectText,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp),
                color = onSurfaceLocal,
                fontSize = 13.sp,
                fontFamily = AppFonts.sansFamily,
                fontWeight = FontWeight.Normal
            )
            // A new OpenTicketHtmlAction is built on every composition from the current state and
            // activity references.
            Text(
                text = "View details",
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .padding(horizontal = 16.dp)
                    .clickable(onClick = OpenTicketHtmlAction(ticketState, activity)),
                color = secondaryTextLocal,
                fontSize = 12.sp,
                fontFamily = AppFonts.sansFamily,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}
