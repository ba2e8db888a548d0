/*
 * Builds the content of the registered-events list. On each call it filters the events down to
 * those still running, then adds a featured item when one is set. After that it adds either one
 * row per remaining event or a single empty-state item. The clock is read on every call, so the
 * cut-off moves each time the content is rebuilt.
 */
package app.bookings

import a1.i0_2
import android.app.Activity
import app.util3.AnalyticsTracker
import com.torvavik.feature_torvavik_events.data.model.RegisteredEventModel
import com.torvavik.model.user.NewUserModel
import r1.c4_2

class RegisteredEventsLazyColumn(
    private val registeredEvents: s5.a_2<RegisteredEventModel>,
    private val featuredEvent: c4_2<RegisteredEventModel?>,
    private val activity: Activity,
    private val analytics: AnalyticsTracker,
    private val source: String,
    private val changedFlags: Int,
    private val newUser: NewUserModel,
) : (i0_2) -> Unit {
    override fun invoke(s: i0_2) {
        // Keep only the events that have not ended yet
        val actualRegisteredEvents = arrayListOf<RegisteredEventModel?>().apply {
            for (item in registeredEvents.d().c) {
                // An entry with no event or no end time counts as ending at 0, so it is always
                // dropped. With the clock at 2000, an end of 1000 is dropped and an end of 3000 is
                // kept. An end exactly equal to the clock is kept neither here nor in the
                // past-events list.
                val eventEndDateTime = item?.event?.eventEndDateTime ?: 0L
                if (eventEndDateTime > System.currentTimeMillis()) {
                    add(item)
                }
            }
        }

        // The featured event is read straight from its holder and is not filtered, so it appears
        // whatever its end time.
        val upcomingFeatureEvent = featuredEvent.value
        if (upcomingFeatureEvent != null) {
            s.d(
                null, null,
                y1.b_2.c(
                    -905358337,
                    FeaturedEventItemContent(upcomingFeatureEvent, activity, analytics, source, changedFlags),
                    true
                )
            )
        }

        // The row count, the lookup and the row content all use the same filtered list, so each
        // index refers to the same entry in all three.
        if (actualRegisteredEvents.isNotEmpty()) {
            s.f(
                actualRegisteredEvents.size,
                null,
                RegisteredEventLookup(actualRegisteredEvents, RegisteredNullEventMapper),
                y1.b_2.c(
                    -632812321,
                    RegisteredEventItemContent(
                        actualRegisteredEvents,
                        activity,
                        newUser,
                        analytics,
                        source,
                        changedFlags
                    ),
                    true
                )
            )
        } else {
            s.d(
                null, null,
                EventListComposables.emptyRegisteredEventsContent
            )
        }
    }
}
