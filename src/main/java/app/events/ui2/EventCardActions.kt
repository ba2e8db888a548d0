package app.events.ui2

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import com.torvavik.model.home.EventModel
import com.torvavik.screens.home.ui.QrCodeScannerActivity

// What the event cards do when tapped. Each tap is logged with the card's source screen first.

/** Opens the event's page. An outlined card ([showBorder]) is the user's next booked event. */
fun onEventClick(eventData: EventModel, analytics: AnalyticsTracker, source: String, context: Context, showBorder: Boolean) {
    analytics.logEvent("Event_Clicked", source = source, eventId = eventData.id, status = if (showBorder) "upcoming" else null)
    OpenEventDetailAction("", context, eventData)()
}

/** Shares the event's link through the share sheet. */
fun shareEvent(analytics: AnalyticsTracker, eventData: EventModel, context: Context) {
    analytics.logEvent("EventShare_Clicked", eventId = eventData.id)
    AppUtils.shareEvent(context, eventData)
}

/** Opens a booked event's page; a non-empty [fileUrl] names the event to open instead. */
fun onUserEventClick(fileUrl: String?, context: Context, eventData: EventModel) {
    OpenEventDetailAction(fileUrl.orEmpty(), context, eventData)()
}

/** Opens the feedback sheet for a past event over the screen that shows its card. */
fun rateEvent(eventData: EventModel, analytics: AnalyticsTracker, source: String, context: Context) {
    analytics.logEvent("RateEvent_Clicked", source = source, eventId = eventData.id)
    val manager = (context as FragmentActivity).supportFragmentManager
    FeedbackBottomSheet.newInstance(eventData).show(manager, "eventFeedbackBottomSheet")
}

/**
 * The action under a booked event's card, by its label: join an online event that has started,
 * scan the venue's code to mark attendance, or put the event in the calendar.
 */
fun onEventAction(label: String, analytics: AnalyticsTracker, eventData: EventModel, context: Context, source: String) {
    analytics.logEvent("EventAction_Clicked", action = label, source = source, eventId = eventData.id)
    when (label) {
        "Join event" -> OpenEventUrlAction(eventData, context)()
        "Mark Attendance" -> context.startActivity(Intent(context, QrCodeScannerActivity::class.java))
        "Add to Calendar" -> context.startActivity(
            Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, eventData.title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, eventData.location.venue)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventData.eventDateTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventData.eventEndDateTime)
        )
    }
}

/** Opens the event's group link. */
fun openEventGroup(context: Context, eventData: EventModel) {
    OpenEventUrlAction(eventData, context)()
}
