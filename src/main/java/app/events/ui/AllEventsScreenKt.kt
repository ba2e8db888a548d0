/*
 * Shows a paged event list under a top bar with back and My Bookings actions, followed by a
 * header, a tag row, two event lists and a landing section. The refresh load state drives the
 * progress callbacks. The loaded items are filtered by the selected tag and split by position. A
 * derived state picks the user's earliest subscribed event in the next 24 hours. The view model's
 * homeState LiveData is copied into Compose state while the screen is composed.
 */
package app.events.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.util3.AnalyticsTracker
import app.events.EventsLPModel
import app.design.fonts.appFontFamily
import app.events.ui.LandingSingletons.BackButtonLambda
import app.events.ui.LandingSingletons.EventsHeaderLambda as EventsHeader
import app.util4.sDateFormatter
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.model.user.NewUserModel
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllEventsScreen(
    activity: Activity,
    eventsViewModel: EventsViewModel,
    user: NewUserModel?,
    showProgress: () -> Unit,
    dismissProgress: () -> Unit,
    analytics: AnalyticsTracker,
    sourceTitle: String
) {
    // Collect paging data from the view model
    val items2 = eventsViewModel.eventsPagingFlow.collectAsLazyPagingItems()
    // Only the refresh state is watched, so the progress callbacks fire for the first load and for
    // reloads, not for appending later pages.
    val totalState = items2.loadState.refresh

    // Manage progress indicator display based on state
    LaunchedEffect(totalState) {
        // The effect restarts whenever the refresh state changes; Error and NotLoading both
        // dismiss progress, so a failed load does not leave the indicator up.
        when (totalState) {
            is LoadState.Loading -> showProgress()
            is LoadState.Error,
            is LoadState.NotLoading -> dismissProgress()
        }
    }

    // Define tags for filtering events
    val tags = listOf("All", "Offline", "Online", "Paid", "Free")
    // Holds the selected tag; the value must match a branch of the filter below, since any other
    // string drops every event.
    val filter = remember { mutableStateOf("All") }

    // Date formatter and end of the next 24 hours
    val format = sDateFormatter
    // End of the window in epoch milliseconds: for now = 1,000,000 it is 1,000,000 + 86,400,000 =
    // 87,400,000.
    val in24Hours = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24)

    // Soonest event within the next 24 hours that the user is subscribed to
    val soonestEvent = remember(items2) {
        derivedStateOf {
            // Reads only the already loaded snapshot, so this selection never triggers page loads;
            // it recomputes when that snapshot changes.
            val filteredEvents = items2.itemSnapshotList.items.filter { eventModel ->
                val currentTimeMillis = System.currentTimeMillis()
                val eventDateTimeMillis = eventModel.eventDateTime

                // Keeps events from now up to the window end, both bounds inclusive, whose
                // subscribers include the user's id; a null subscriber list counts as not
                // subscribed.
                currentTimeMillis <= eventDateTimeMillis && eventDateTimeMillis <= in24Hours && eventModel.subscribers
                    ?.any { it.userId == user?.id.orEmpty() } ?: false
            }

            // The earliest start wins, and ties go to the first event in list order: starts at
            // 5,000 and 3,000 give the 3,000 one; no match yields null.
            var soonest = if (filteredEvents.isNotEmpty()) filteredEvents.minByOrNull {
                it.eventDateTime
            } else null
            soonest
        }
    }
    val homeState = remember { mutableStateOf(EventsLPModel()) }
    val showHashtagImageTooltip = remember { mutableStateOf(false) }

    // Keyed on the LiveData, so if it changes, dispose removes the old observer before a new one
    // is registered.
    DisposableEffect(eventsViewModel.homeState) {
        val observer = StateObserver(homeState)
        // Bound to the activity's lifecycle, so values are delivered only while it is at least
        // started.
        eventsViewModel.homeState.observe(activity as LifecycleOwner, observer)
        // Returned as the effect result, so the observer is removed when the screen leaves
        // composition.
        ObserverDisposable(eventsViewModel, observer)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        TopAppBar(
            title = { AllEventsTitle() },
            navigationIcon = {
                IconButton(
                    onClick = { activity.finish() },
                    interactionSource = remember { MutableInteractionSource() }) {
                    BackButtonLambda()
                }
            },
            actions = {
                Text(
                    text = "My Bookings",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily,
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .clickable(indication = null,
                            interactionSource = remember { MutableInteractionSource() }) {
                            // Indication is null, so the tap shows no ripple.
                            bookingsClick(analytics, sourceTitle, activity)
                        }
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
        )
        HorizontalDivider(thickness = 0.5.dp)
        LazyColumn(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
        ) {
            // Filter events based on selected category
            // Reading items through items2[index] lets the pager load further pages as the last
            // loaded item is reached.
            val events = (0 until items2.itemCount).mapNotNull { items2[it] }.filter { eventModel ->
                when (filter.value) {
                    "All" -> true
                    "Online" -> eventModel.mode == "ONLINE"
                    "Offline" -> eventModel.mode == "OFFLINE"
                    "Free" -> eventModel.productId == 0L
                    "Paid" -> eventModel.productId != 0L
                    else -> false
                }
            }

            // Split events into even and odd indexed lists
            val eventsEven = events.filterIndexed { index, eventModel ->
                index % 2 == 0
            }

            // Positions are within the filtered list: five matches give 0, 2 and 4 to eventsEven
            // and 1 and 3 here; the odd list goes to EventRowItem.
            val eventsOdd = events.filterIndexed { index, eventModel ->
                index % 2 != 0
            }
            item { EventsHeader() }
            // itemCount counts unfiltered loaded items, so a tag that matches nothing still shows
            // the tag row with empty lists.
            if (items2.itemCount > 0) {
                item { EventTagsItem(soonestEvent, activity, analytics, sourceTitle, tags, filter) }
                item {
                    EventRowItem(eventsOdd, activity, analytics, sourceTitle)
                }
                item { EventRowItemAlt(eventsEven, activity, analytics, sourceTitle) }
            }
            item {
                // Added whatever the item count is.
                with(EventsLandingItem(homeState, showHashtagImageTooltip, analytics, sourceTitle, activity)) { invoke() }
            }
        }
    }
}
