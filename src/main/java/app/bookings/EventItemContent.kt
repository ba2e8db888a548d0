/*
 * Draws one row of a lazy event list. For the given index it takes that entry from the event list
 * and renders a RegisteredEventCard with the activity, the user, the event id and the analytics
 * source, passing the composer through.
 */
package app.bookings

import a1.c_2
import android.app.Activity
import app.events.RegisteredEventCard
import app.util3.AnalyticsTracker
import com.torvavik.feature_torvavik_events.data.model.RegisteredEventModel
import com.torvavik.model.user.NewUserModel
import r1.l_2

class EventItemContent(
    private val events: List<RegisteredEventModel?>,
    private val activity: Activity,
    private val newUser: NewUserModel?,
    private val analytics: AnalyticsTracker,
    private val source: String,
    private val changedFlags: Int
) : (c_2, Int, l_2, Int) -> Unit {
    override fun invoke(scope: c_2, index: Int, composer: l_2, flags: Int) {
        val eventItem = events[index]
        val event = eventItem?.event
        // An entry that is null, or that has no event, draws nothing, so that row stays empty
        // instead of failing.
        if (eventItem != null && event != null) {
            RegisteredEventCard(
                event,
                activity,
                newUser ?: NewUserModel(),
                eventItem.eventId,
                analytics,
                source,
                composer,
                ((changedFlags shl 3) and 0x70000) or 0x8248,
                0
            )
        }
    }
}
