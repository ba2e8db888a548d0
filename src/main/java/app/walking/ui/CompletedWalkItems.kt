/*
 * Draws the rows of the completed-walks list as Compose columns, one composable per outcome:
 * walked, cancelled or unattended, and rescheduled. Each takes a nullable walk and draws nothing
 * when it is null. All of them format times through the shared date helper, so the three kinds of
 * row show times the same way.
 */
package app.walking.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.torvavik.screens.dogWalking.WalkDetailsActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity
import com.torvavik.screens.dogWalking.ui.DogWalkingReportActivity
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The rows of the completed-walks list, one per kind of past walk. */
object CompletedWalkItems {

    /**
     * Builds a new formatter on each call, using the device's default locale and time zone, so the
     * text gives weekday, day, short month and 12-hour time with AM or PM.
     */
    private fun date(millis: Long) = SimpleDateFormat("EEE, d MMM, h:mm a", Locale.getDefault()).format(Date(millis))

    /** A walk that took place: when, how far and how long; it opens the walk's details and its report. */
    @Composable
    fun completedWalk(walk: ScheduledWalksResponse?, activity: CompletedWalksActivity, viewModel: SelfWalkViewModel) {
        walk ?: return
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                .clickable { activity.startActivity(Intent(activity, WalkDetailsActivity::class.java).putExtra("walkData", walk)) }
                .padding(12.dp)
        ) {
            // Uses the real start when one was recorded (startTime above 0); otherwise it falls
            // back to the scheduled time.
            Text(date(walk.startTime.takeIf { it > 0 } ?: walk.scheduledAt), style = MaterialTheme.typography.titleSmall)
            // Integer division drops the leftover seconds: a walk of 1,830,000 ms shows 30 min. An
            // end that is not after the start shows 0.
            val minutes = if (walk.endTime > walk.startTime) (walk.endTime - walk.startTime) / 60000 else 0
            Text("${walk.distance} m · $minutes min")
            // The button takes its own taps, so pressing it opens the report screen rather than
            // the details screen behind the row's click.
            TextButton(onClick = { activity.startActivity(Intent(activity, DogWalkingReportActivity::class.java)) }) {
                Text("View report")
            }
        }
    }

    /** A walk that was cancelled or that nobody attended. */
    @Composable
    fun cancelledWalk(walk: ScheduledWalksResponse?, fragmentManager: FragmentManager, viewModel: SelfWalkViewModel, source: String) {
        walk ?: return
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Text(date(walk.scheduledAt), style = MaterialTheme.typography.titleSmall)
            // Any status other than UNATTENDED, null included, is shown as Cancelled.
            Text(if (walk.status == "UNATTENDED") "Unattended" else "Cancelled")
        }
    }

    /** A walk that was moved to another time. */
    @Composable
    fun rescheduledWalk(walk: ScheduledWalksResponse?) {
        walk ?: return
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Text(date(walk.scheduledAt), style = MaterialTheme.typography.titleSmall)
            // The heading keeps the original scheduled time; walkRescheduledAt gives the time the
            // walk was moved to.
            Text("Rescheduled to ${date(walk.walkRescheduledAt)}")
        }
    }
}
