package app.grooming.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/**
 * An upcoming session with its groomer: when it is ([scheduledTime]) and who comes ([partnerName]);
 * [segment] names the service ("Grooming"). The caller's [modifier] (its click) goes on the content.
 */
@Composable
fun AssignedSessionCard(scheduledTime: String, partnerName: String, modifier: Modifier = Modifier, segment: String = "Grooming") {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = modifier.fillMaxWidth().padding(10.dp)) {
            Text("$segment session scheduled for", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
            Text(scheduledTime, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
            Text("Groomer: $partnerName", modifier = Modifier.padding(top = 8.dp), fontSize = 15.sp, fontFamily = AppFonts.sansFamily)
        }
    }
}

/**
 * An upcoming session that has no groomer yet; it reads as a walk still looking for its walker
 * does ([WalkCard]).
 */
@Composable
fun PendingSessionCard(
    scheduledTitle: String, scheduledTime: String, title: String, description: String,
    highlighted: Boolean, modifier: Modifier = Modifier
) = WalkCard(scheduledTitle, scheduledTime, title, description, highlighted, modifier)

/**
 * A session that was moved and whose new time still looks for a groomer: its [status] badge over
 * the pending card's lines. The caller's [modifier] (its click) goes on the content.
 */
@Composable
fun RescheduledSessionCard(
    modifier: Modifier, scheduledTitle: String, scheduledTime: String, title: String, description: String, status: String
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = modifier.fillMaxWidth().padding(10.dp)) {
            Text(status, color = AppColors.actionColor, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
            Text(scheduledTitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
            Text(scheduledTime, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
            Text(title, modifier = Modifier.padding(top = 8.dp), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.sansFamily)
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontFamily = AppFonts.sansFamily)
        }
    }
}
