/*
 * Renders one past walk as an elevated Material card, with all its text in the app's sans font.
 * The whole column inside the card is the tap target. Each tap first logs an analytics event
 * carrying the source tab and the walk id, then starts the details screen with the walk under
 * "walkData".
 */
package app.walking.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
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
import app.design.fonts.AppFonts
import app.util4.formatEventDate
import com.torvavik.screens.dogWalking.WalkDetailsActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

/**
 * A walk that took place: when, with whom, how far and how long. A tap is logged with the tab it
 * was made on ([from]) and opens the walk's details, route and report.
 */
@Composable
fun WalkSummaryCard(walk: ScheduledWalksResponse, context: Context, viewModel: SelfWalkViewModel, from: String) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The clickable comes before the padding, so the 10 dp inset also responds to taps.
        Column(modifier = Modifier.fillMaxWidth().clickable {
            viewModel.analytics.logEvent(eventName = "WalkCard_Clicked", source = from, contentID = walk.id)
            context.startActivity(Intent(context, WalkDetailsActivity::class.java).putExtra("walkData", walk))
        }.padding(10.dp)) {
            // Shows the recorded start when there is one (above 0), and otherwise the scheduled
            // time, formatted by formatEventDate.
            Text(formatEventDate(walk.startTime.takeIf { it > 0 } ?: walk.scheduledAt), fontSize = 16.sp,
                fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
            // A walker with an empty name leaves this line out instead of printing "Walked by"
            // with nothing after it.
            if (walk.walker.name.isNotEmpty()) Text("Walked by ${walk.walker.name}", fontSize = 14.sp, fontFamily = AppFonts.sansFamily)
            // Whole minutes by integer division: 2,700,000 ms gives 45. An end that is not after
            // the start gives 0.
            val minutes = if (walk.endTime > walk.startTime) (walk.endTime - walk.startTime) / 60000 else 0
            Text("${walk.distance} m · $minutes min", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp,
                fontFamily = AppFonts.sansFamily)
        }
    }
}
