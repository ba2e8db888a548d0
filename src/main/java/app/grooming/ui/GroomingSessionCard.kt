/*
 * Draws one grooming session as a card. A header row holds the overlapping groomer and pet
 * pictures, their names and the status. Below it come the formatted time and a "View details"
 * link. Everything is read from a single ScheduledGroomingResponse, and taps reach the caller only
 * through onCardClick and the caller's modifier.
 */
package app.grooming.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import app.util4.formatDateTime
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

/**
 * One past grooming session of the walks tab: the pet and its groomer, when the session was, its
 * status, and "View details". The card itself takes the caller's [modifier]; "View details" is
 * logged with the tab it was tapped on ([from]) before [onCardClick] runs.
 */
@Composable
fun GroomingSessionCard(
    response: ScheduledGroomingResponse,
    context: Context,
    analytics: AnalyticsTracker,
    from: String,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the first pet is shown. With no pets, both the pet's name and its picture become empty
    // strings, and AvatarGroup turns the empty url into a random avatar.
    val pet = response.pets.firstOrNull()
    // The card's own modifier is fixed. The caller's modifier goes on the inner column, so a
    // caller's click or padding sits inside the card's shape and elevation.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The caller's modifiers are applied before the 12dp padding, so a caller's clickable also
        // covers the padded area.
        Column(modifier = modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The groomer comes first and the pet second, so the pet's picture is drawn
                    // half over the groomer's. Two 40dp pictures give a group 60dp wide (40 + 20 ×
                    // 1).
                    AvatarGroup(listOf(response.partner.photoUrl, pet?.profilePicUrl ?: ""), size = 40.dp)
                    Spacer(modifier = Modifier.size(4.dp))
                    // Pet and groomer are shown on two lines. Without a pet, the first line is
                    // just " &".
                    Text(
                        text = "${pet?.name ?: ""} &\n${response.partner.name}",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 16.sp
                    )
                }
                // Only the exact string CANCELLED gets the cancelled colour. Every other status,
                // including another casing of that word, is shown in the active colour.
                Text(
                    text = response.status,
                    color = if (response.status == "CANCELLED") AppColors.cancelledColor else AppColors.statusActive,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily
                )
            }
            Text(
                text = formatDateTime(response.scheduledAt),
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.secondaryText,
                fontSize = 14.sp,
                fontFamily = AppFonts.sansFamily
            )
            // Only this text takes taps. The rest of the card reacts only through whatever the
            // caller's modifier adds.
            Text(
                text = "View details",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable {
                        // The tap is logged before the callback runs, so the event is recorded
                        // even when the callback leaves the screen.
                        analytics.logEvent("GroomingSession_Clicked", fromScreen = from, sessionId = response.id)
                        onCardClick()
                    },
                color = AppColors.accent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.sansFamily
            )
        }
    }
}
