/*
 * Builds the past-events list. It keeps events whose end time is before the current clock, then
 * adds one EventItemContent row per kept event, or the empty-past-events item when none remain.
 * Unlike the registered-events list, it has no featured item, and its per-index lookup uses a
 * mapper that always returns null.
 */
package app.bookings

import a1.i0_2
import android.app.Activity
import app.util3.AnalyticsTracker
import com.torvavik.feature_torvavik_events.data.model.RegisteredEventModel
import com.torvavik.model.user.NewUserModel

class UpcomingEventsLazyColumn(
    private val registeredEvents: s5.a_2<RegisteredEventModel>,
    private val activity: Activity,
    private val newUser: NewUserModel?,
    private val analytics: AnalyticsTracker,
    private val source: String,
    private val changedFlags: Int
) : (i0_2) -> Unit {
    override fun invoke(s: i0_2) {
        // Keep only the events that have already ended
        val actualRegisteredEvents = arrayListOf<RegisteredEventModel?>().apply {
            for (item in registeredEvents.d().c) {
                // A missing event or end time falls back to 0, which is before any clock reading,
                // so such entries are kept. Entries with no event then draw nothing in
                // EventItemContent.
                val eventEndDateTime = item?.event?.eventEndDateTime ?: 0L
                if (eventEndDateTime < System.currentTimeMillis()) {
                    add(item)
                }
            }
        }

        if (actualRegisteredEvents.isNotEmpty()) {
            s.f(
                actualRegisteredEvents.size,
                null,
                IndexedEventLookup(actualRegisteredEvents, NullEventMapper),
                y1.b_2.c(
                    -632812321,
                    EventItemContent(actualRegisteredEvents, activity, newUser, analytics, source, changedFlags),
                    true
                )
            )
        } else {
            s.d(
                null, null,
                EventListComposables.emptyPastEventsContent
            )
        }
    }
}
