/*
 * Renders a booking as a plain EventCard from its inner event only, without the user or eventId
 * the list's other cards receive.
 */
package app.bookings

import android.app.Activity
import androidx.compose.runtime.Composable
import com.torvavik.feature_torvavik_events.data.model.RegisteredEventModel
import app.events.ui2.EventCard
import app.util3.AnalyticsTracker

@Composable
fun RegisteredEventItem(
    event: RegisteredEventModel,
    activity: Activity,
    analytics: AnalyticsTracker,
    sourceTitle: String,
){
    EventCard(event.event, activity, analytics, sourceTitle)
}
