/*
 * Shows a full-size lazy list: an optional pinned booking drawn through RegisteredEventItem, then
 * one BookedEventCard for each booking that has an event.
 */
package app.bookings

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torvavik.feature_torvavik_events.data.model.RegisteredEventModel
import com.torvavik.model.user.NewUserModel
import app.events.ui2.UserEventCard as BookedEventCard
import app.util3.AnalyticsTracker

@Composable
fun RegisteredEventsList(
    events: List<RegisteredEventModel?>,
    activity: Activity,
    user: NewUserModel?,
    analytics: AnalyticsTracker,
    sourceTitle: String,
    nextEvent: RegisteredEventModel? = null,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The soonest subscribed event is shown on top
        nextEvent?.let { event ->
            item {
                RegisteredEventItem(event, activity, analytics, sourceTitle)
            }
        }
        items(events) { event ->
            event?.event?.let {
                // Null bookings and bookings without an event emit nothing. A missing user is
                // replaced with a default NewUserModel(), and the booking's eventId is passed
                // alongside its event.
                BookedEventCard(it, activity, user ?: NewUserModel(), event.eventId, analytics, sourceTitle)
            }
        }
    }
}
