/*
 * Renders one lazy-list row as an EventCard with its border turned off. The card receives the held
 * activity, analytics tracker and category as its context, analytics and source.
 */
package app.home

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.events.ui2.EventCard
import app.util3.AnalyticsTracker
import com.torvavik.model.home.EventModel

class EventCardItem(
    private val activity: Activity,
    private val handler: AnalyticsTracker,
    private val category: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, item: EventModel?) {
        // A null item draws nothing, so that row is left empty.
        item?.let {
            EventCard(
                eventData = it,
                context = activity,
                analytics = handler,
                source = category,
                showBorder = false
            )
        }
    }
}
