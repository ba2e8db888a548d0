/*
 * Builds the booking confirmation screen as one centered column: a tick image, a heading, the
 * event's title, date and venue, then three full-width buttons. The buttons act through the
 * context passed in: one hands the event to the shared event action handler, one opens the
 * bookings list, and one finishes the hosting activity.
 */
package registered

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.button.LabeledButton
import app.design.fonts.AppFonts
import app.events.ui2.onEventAction
import app.util3.AnalyticsTracker
import app.util4.formatEventDate
import com.app.sploot.R
import com.torvavik.feature_torvavik_events.presentation.events_booking_screen.EventsBookingActivity
import com.torvavik.model.home.EventModel

/**
 * Shown once a booking for [eventModel] went through: the event's name, time and place, with
 * ways to put it in the calendar or see all bookings. "Done" closes the screen.
 */
@Composable
fun EventRegisteredScreen(eventModel: EventModel, context: Context, analytics: AnalyticsTracker) {
    // Arrangement.Center keeps the block vertically centred at any screen height; the 24dp padding
    // comes after the background, so the padded area is coloured too.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description marks the tick as decorative, so screen readers skip it and read the
        // heading below.
        Image(
            painter = painterResource(R.drawable.plan_confirmation_tick_icon),
            contentDescription = null,
            modifier = Modifier.size(90.dp)
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "You're registered!",
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.sansFamily
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = eventModel.title,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.sansFamily,
            textAlign = TextAlign.Center
        )
        // The date from formatEventDate and the venue share one centred Text, split by a newline
        // into two lines.
        Text(
            text = "${formatEventDate(eventModel.eventDateTime)}\n${eventModel.location.venue}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 15.sp,
            fontFamily = AppFonts.sansFamily,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // Passes the button label and "Event Registered" as the screen name to onEventAction,
        // together with the tracker and the event, so the shared handler receives both the action
        // and where it came from.
        LabeledButton(
            text = "Add to Calendar",
            onClick = { onEventAction("Add to Calendar", analytics, eventModel, context, "Event Registered") },
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier.padding(vertical = 14.dp),
            cornerRadius = 12
        )
        // Starts the bookings screen on top without finishing this one, so back returns here; only
        // its border width sets it apart from the other two buttons.
        LabeledButton(
            text = "My Bookings",
            onClick = { context.startActivity(Intent(context, EventsBookingActivity::class.java)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            textModifier = Modifier.padding(vertical = 14.dp),
            cornerRadius = 12,
            borderWidth = 1
        )
        // Finishes only when the context is itself an Activity; with any other context the tap
        // does nothing.
        LabeledButton(
            text = "Done",
            onClick = { (context as? Activity)?.finish() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            textModifier = Modifier.padding(vertical = 14.dp),
            cornerRadius = 12
        )
    }
}
