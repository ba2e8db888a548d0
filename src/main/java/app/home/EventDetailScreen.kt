/*
 * Renders one event in a scrolling column and keeps it in step with EventsViewModel through two
 * LiveData observers on the activity's lifecycle. One copies each eventDetail into the remembered
 * event state; the other receives bookingSuccess. Every widget reads that single state, so a newly
 * delivered event redraws everything together. The bottom action depends on the loaded event and
 * the current user.
 */
package app.home

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import app.compose.button.LabeledButton
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import app.util3.viewModelLaunchOnIo
import app.util4.formatEventDate
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.model.home.EventModel
import com.torvavik.model.user.NewUserModel
import events.viewmodel.SignupCoroutine

/**
 * One event: its picture, name, time, place and description, and a button to book it. The event
 * comes from the view model's eventDetail once the screen has asked for [eventId]. Booking shows
 * the loader until the answer; a booked free event opens the registered screen. A user already
 * among the subscribers sees that instead of the button, and, when the screen was opened from the
 * venue's code ([markMyAttendance]), whether the attendance is marked.
 */
@Composable
fun EventDetailScreen(
    activity: Activity,
    viewModel: EventsViewModel,
    showLoading: () -> Unit,
    hideLoading: () -> Unit,
    eventId: String?,
    markMyAttendance: Boolean,
    user: NewUserModel,
    sharedPref: SharedPrefs,
    analytics: AnalyticsTracker,
    parentScreen: String,
    isFromEvents: Boolean,
    showCoinAnimation: (Int, Int, Int) -> Unit
) {
    // Starts from the model's current event, or a default EventModel before one arrives. eventId
    // itself is only used here as an analytics field.
    val event = remember { mutableStateOf(viewModel.eventDetail.value ?: EventModel()) }
    // Precondition: the activity must be a LifecycleOwner, or this cast throws. Both observers
    // live on the activity's lifecycle, not the composable's.
    val owner = activity as LifecycleOwner
    // Because the owner is the activity, leaving composition alone would not stop LiveData from
    // calling the observer. The returned DraftOrderObserverDisposable is what Compose runs at that
    // moment.
    DisposableEffect(viewModel.eventDetail) {
        val observer = EventDetailObserver(event)
        viewModel.eventDetail.observe(owner, observer)
        DraftOrderObserverDisposable(viewModel, observer)
    }
    // This observer receives the event state itself rather than a copy, so it sees whichever event
    // is shown when bookingSuccess fires.
    DisposableEffect(viewModel.bookingSuccess) {
        val observer = EventRegisteredObserver(hideLoading, activity, event)
        viewModel.bookingSuccess.observe(owner, observer)
        EventRegisteredDisposable(viewModel, observer)
    }
    // Finds the first subscriber with the current user's id. An empty subscriber list, or no
    // match, gives null and leads to the register branch.
    val subscriber = event.value.subscribers.firstOrNull { it.userId == user.id }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
    ) {
        // An empty url becomes null, so the default image (set as both placeholder and error) is
        // shown without a request. A height of width ÷ 1.6 makes a 400dp-wide screen 250dp tall.
        AsyncImage(
            model = event.value.imageUrl.ifEmpty { null },
            contentDescription = "event image",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6f),
            placeholder = painterResource(R.drawable.default_image),
            error = painterResource(R.drawable.default_image),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = event.value.title,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = formatEventDate(event.value.eventDateTime),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 15.sp,
                fontFamily = AppFonts.sansFamily
            )
            Text(
                text = event.value.location.venue,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 15.sp,
                fontFamily = AppFonts.sansFamily
            )
            Row(modifier = Modifier.padding(vertical = 8.dp)) {
                // Mode is shown in lower case with a capital first letter, followed by Paid when
                // productId is non-zero, otherwise Free. For example, "OFFLINE" with productId 0
                // reads "Offline · Free".
                Text(
                    text = "${event.value.mode.lowercase().replaceFirstChar { it.uppercase() }} · " +
                        if (event.value.productId != 0L) "Paid" else "Free",
                    color = AppColors.accent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.sansFamily
                )
            }
            Text(
                text = "About the event",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
            Text(
                text = event.value.description,
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 15.sp,
                fontFamily = AppFonts.sansFamily
            )
            Spacer(Modifier.height(20.dp))
            // There are three outcomes: a subscriber sees a status line, a non-subscriber sees the
            // button once the event has an id, and before any event is loaded (empty id) nothing
            // is shown.
            if (subscriber != null) {
                // "marked" appears only when the screen was opened with markMyAttendance and
                // attendedAt is positive. An attended subscriber who opens the screen another way
                // still reads "registered".
                Text(
                    text = if (markMyAttendance && subscriber.attendedAt > 0) "Your attendance is marked"
                    else "You're registered for this event",
                    color = AppColors.confirmation,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily
                )
            } else if (event.value.id.isNotEmpty()) {
                // The click reads event.value at the moment of the tap and starts the signup on
                // the IO dispatcher. Nothing in the click hides the loader; hideLoading is handed
                // only to the bookingSuccess observer above.
                LabeledButton(
                    text = "Register",
                    onClick = {
                        analytics.logEvent("EventRegister_Clicked", source = parentScreen, eventId = eventId)
                        showLoading()
                        viewModel.viewModelLaunchOnIo { SignupCoroutine(viewModel, event.value, user.phoneNumber).run() }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textModifier = Modifier.padding(vertical = 14.dp),
                    cornerRadius = 12
                )
            }
        }
    }
}
