/*
 * Builds the pieces of the events screen: its title, a block with the soonest event and tag chips,
 * two rows of event cards and the bookings tap handler. The tag filter is shared through a
 * MutableState that a chip tap writes; the chips read it here only to mark the selected one. Every
 * card is an EventCard given the same activity, analytics and sourceTitle, so its taps are logged
 * under that screen's name.
 */
package app.events.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.events.ui2.EventCard
import app.util3.AnalyticsTracker
import com.torvavik.feature_torvavik_events.presentation.events_booking_screen.EventsBookingActivity
import com.torvavik.model.home.EventModel

/** The title of the events screen's app bar. */
@Composable
fun AllEventsTitle() {
    Text(text = "Events", fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.sansFamily)
}

/** "My Bookings": logged with the screen it was tapped on, then the bookings screen opens. */
fun bookingsClick(analytics: AnalyticsTracker, sourceTitle: String, activity: Activity) {
    analytics.logEvent("MyBookings_Clicked", source = sourceTitle)
    activity.startActivity(Intent(activity, EventsBookingActivity::class.java))
}

/**
 * The user's next booked event within a day, outlined, when there is one; then one chip per tag.
 * Tapping a chip makes it the list's filter.
 */
@Composable
fun EventTagsItem(
    soonestEvent: State<EventModel?>,
    activity: Activity,
    analytics: AnalyticsTracker,
    sourceTitle: String,
    tags: List<String>,
    filter: MutableState<String>
) = Column {
    // When soonestEvent holds null, neither the heading nor the card is drawn; reading value here
    // makes the block appear once the state is set.
    soonestEvent.value?.let { event ->
        Text(
            text = "Happening soon",
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.sansFamily
        )
        // Only this card sets showBorder, which sets it apart from the cards in the rows below.
        EventCard(eventData = event, context = activity, analytics = analytics, source = sourceTitle, showBorder = true)
    }
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
        // Chips are keyed by position, and selection is plain string equality, so a filter value
        // missing from tags selects no chip and a repeated tag marks each copy.
        items(tags) { tag ->
            val selected = filter.value == tag
            // Padding comes last in the chain, so the border, the background and the tap area all
            // include it.
            Text(
                text = tag,
                modifier = Modifier
                    .border(1.dp, if (selected) AppColors.accent else AppColors.borderColor, CircleShape)
                    .background(if (selected) AppColors.chipBackground else AppColors.background, CircleShape)
                    .clickable { filter.value = tag }
                    .padding(horizontal = 18.dp, vertical = 6.dp),
                color = if (selected) AppColors.accent else MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                fontFamily = AppFonts.sansFamily
            )
            // The spacer follows every chip, the last one too, so the row ends with 8 dp before
            // its 16 dp content padding.
            Spacer(Modifier.size(8.dp))
        }
    }
}

/** One row of event cards, in list order. */
@Composable
fun EventRowItem(events: List<EventModel>, activity: Activity, analytics: AnalyticsTracker, sourceTitle: String) {
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
        items(events) { EventCard(eventData = it, context = activity, analytics = analytics, source = sourceTitle) }
    }
}

/** The second row of event cards, laid out from the end so the two rows stagger. */
@Composable
fun EventRowItemAlt(events: List<EventModel>, activity: Activity, analytics: AnalyticsTracker, sourceTitle: String) {
    // With reverseLayout the first event sits at the end edge and the row starts there, so it
    // reads from the end while the list itself keeps its order.
    LazyRow(contentPadding = PaddingValues(horizontal = 8.dp), reverseLayout = true) {
        items(events) { EventCard(eventData = it, context = activity, analytics = analytics, source = sourceTitle) }
    }
}
