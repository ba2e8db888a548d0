/*
 * Builds the bookings screen: a top bar whose back button finishes the activity, a two-tab row,
 * and a horizontal pager listing upcoming and past bookings from the view model's paging flow. One
 * pager state is shared by the tab row, each EventTabContent and the pager. Tapping a tab scrolls
 * the pager, and swiping changes the highlighted tab. Bookings are split between the pages by
 * comparing each event time with the current time. The upcoming page also pins the soonest
 * subscribed event within 24 hours on top.
 */
package app.bookings

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.model.user.NewUserModel
import kotlinx.coroutines.launch
import app.util3.AnalyticsTracker
import java.util.concurrent.TimeUnit

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun EventsBookingScreen(
    eventsViewModel: EventsViewModel,
    user: NewUserModel?,
    activity: Activity,
    analytics: AnalyticsTracker,
    sourceTitle: String,
){
    // Reading items through bookings[index] below lets the pager load further pages as the
    // last loaded item is reached.
    val bookings = eventsViewModel.bookingsPagingFlow.collectAsLazyPagingItems()
    val tabs = listOf("Upcoming", "Past")
    // These are plain vals recomputed on each recomposition. For example, a now of 10:00 gives a
    // bound of 10:00 the next day.
    val now = System.currentTimeMillis()
    val oneDayFromNow = now + TimeUnit.HOURS.toMillis(24)

    // Find upcoming booked event within 24 hours
    val nextEvent = remember(bookings) {
        derivedStateOf {
            // Only items already loaded into the snapshot are considered; reading itemSnapshotList
            // does not ask the pager for more pages.
            bookings.itemSnapshotList.items.filter {
                val eventTime = System.currentTimeMillis()
                val eventDateTime = it.event.eventDateTime

                // An event qualifies when its time lies between now and the 24-hour bound, both
                // ends included, and its subscribers contain the user's id. A null subscribers
                // list fails because the result must equal true. Among events at +2h and +5h,
                // minByOrNull picks +2h. It gives null when none qualify.
                eventTime <= eventDateTime &&
                eventDateTime <= oneDayFromNow && it.event.subscribers?.any { subscriber -> subscriber.userId == (user?.id ?: "") } == true
            }.minByOrNull { it.event.eventDateTime }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        TopAppBar(
            title = {
                Text(text = "Bookings")
            },
            navigationIcon = {
                IconButton(onClick = { activity.finish() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )

        Divider(thickness = 0.5.dp)

        // The page count is fixed at 2, matching the two entries in tabs and the two branches of
        // the when below.
        val pagerState = rememberPagerState(pageCount = { 2 })
        val scope = rememberCoroutineScope()

        Spacer(modifier = Modifier.height(12.dp))

        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(MaterialTheme.colorScheme.surface, RectangleShape),
            containerColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    color = Color.Transparent
                )
            },
            divider = {}
        ) {
            tabs.forEachIndexed { index, _ ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.scrollToPage(index) } },
                    modifier = Modifier.clip(RectangleShape)
                ) {
                    EventTabContent(
                        tabIndex = index,
                        pagerState = pagerState
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        HorizontalPager(state = pagerState) { page ->
            when (page) {
                0 -> {
                    // Indexing bookings[it] for every index lets paging load further pages. A null
                    // item or missing event counts as time 0, so it never lands here. The pinned
                    // nextEvent is also at or after now, so it appears in this filtered list as
                    // well.
                    RegisteredEventsList(
                        (0 until bookings.itemCount).map { bookings[it] }.filter { (it?.event?.eventDateTime ?: 0L) >= System.currentTimeMillis() },
                        activity,
                        user,
                        analytics,
                        sourceTitle,
                        nextEvent.value,
                    )
                }
                1 -> {
                    // No nextEvent is passed here, so the past page pins nothing. Null items land
                    // on this page and are skipped by the list.
                    RegisteredEventsList(
                        (0 until bookings.itemCount).map { bookings[it] }.filter { (it?.event?.eventDateTime ?: 0L) < System.currentTimeMillis() },
                        activity,
                        user,
                        analytics,
                        sourceTitle,
                    )
                }
            }
        }
    }
}
