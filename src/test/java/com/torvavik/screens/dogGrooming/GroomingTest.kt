/*
 * Drives the grooming, events and business listing screens under Robolectric. Each test seeds JSON
 * records with backend.store.insert or documents in Firestore, reaches a screen by launching it or
 * by following intents that earlier screens started, and taps Compose text. The helpers build on
 * each other: showsText waits for text while idling the main looper, and click waits and then taps
 * the first match. openGroomingTab chains the market tile, the grooming page and the walks tab.
 * Checks read back the objects that insert returned, which the screens are expected to change in
 * place, or the intents that were started.
 */
package com.torvavik.screens.dogGrooming

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonParser
import com.torvavik.feature_torvavik_events.presentation.all_events_screen.AllEventsActivity
import com.torvavik.feature_torvavik_events.presentation.event_detail_screen.EventDetailActivity
import com.torvavik.feature_torvavik_events.presentation.event_registered_screen.EventRegisteredActivity
import com.torvavik.feature_torvavik_events.presentation.events_booking_screen.EventsBookingActivity
import com.torvavik.screens.business.BusinessListingActivity
import com.torvavik.screens.business.ImageBusinessListingActivity
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity
import com.torvavik.screens.dogGrooming.ui.CompletedSessionDetailActivity
import com.torvavik.screens.dogWalking.WalksTabActivity
import app.util4.formatDateTime
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans
import com.torvavik.screens.dogGrooming.ui.GroomingSessionsActivity
import com.torvavik.screens.dogGrooming.ui.OngoingSessionActivity
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.home.ui.QrCodeScannerActivity
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity
import com.torvavik.testing.AppTest
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import grooming2.CancelGroomingStatus
import grooming2.CancelGroomingSubscription
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The grooming, events and business listing jobs (on a phone-sized screen, so that whole screens show). */
@Config(qualifiers = "w411dp-h891dp")
class GroomingTest : AppTest() {

    /**
     * Created empty, since launch, follow and startHome open the screens; the rule only queries
     * and taps their Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Parses JSON text into a Gson object; the seeded records are written as JSON strings, with
     * ids and times filled in by templates.
     */
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Waits up to 5000 ms for any node whose text contains text, idling the main looper on every
     * poll so that loads can finish; it throws on timeout.
     */
    private fun showsText(text: String) = compose.waitUntil(5000) {
        idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        showsText(text)
        // Only the first match is tapped. Scrolling is tried but a failure is ignored, since
        // performScrollTo throws for nodes outside any scrollable container.
        compose.onAllNodesWithText(text, substring = true).onFirst().apply { runCatching { performScrollTo() } }.performClick()
        idle()
    }

    private fun started(activity: Class<*>) = started(compose, activity)

    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000, used to move seeded times forward or
     * back.
     */
    private val day = 24 * 3600 * 1000L

    /** From the start: the market's grooming tile, its sessions, and their [tab]. */
    private fun openGroomingTab(tab: String): WalksTabActivity {
        // The grooming page shows (with its top bar) once it has services to offer.
        backend.store.insert("collections", json("""{"id":"c1","title":"Bath & Spa","isVisible":true}"""), "id")
        // Product 5, active and of type GROOMING, belongs to the visible collection c1 inserted
        // above, with one variant, 51, at 999.00.
        backend.store.insert("shopifyProducts", json("""{"id":5,"title":"Full groom","product_type":"GROOMING","status":"active",
            "collections":["c1"],"variants":[{"id":51,"title":"Default","price":"999.00"}]}"""), "id")
        openServiceTile(compose, "Grooming")
        // The page's controller is kept so that it can be paused, stopped and destroyed once the
        // walks tab is up.
        val page = follow(GroomingServicesActivity::class.java)
        click("My sessions")
        // The page is left for the walks tab, so only the walks tab's nodes are on screen.
        return follow(WalksTabActivity::class.java).get().also { page.pause().stop().destroy(); click(tab) }
    }

    /** From the start: the grooming sessions' completed tab, and the session's card. */
    private fun openCompletedSession() {
        openGroomingTab("Completed")
        // The completed tab's row is found by the groomer name that seedSession writes.
        click("Meera")
        follow(CompletedSessionDetailActivity::class.java)
    }

    /** From the start: the home dashboard, whose quick actions hold the user's grooming. */
    private fun openDashboardGrooming(userId: String) {
        // A section keyed by the user id, with one GROOMING quick action; startHome then opens the
        // home screen.
        backend.store.insert("uiSections", json("""{"section":"$userId","type":"QUICK_ACTIONS","isVisible":true,
            "subSections":[{"type":"GROOMING"}]}"""), "id")
        startHome()
    }

    /**
     * Seeds session s1 at the current time with OTP 4821, groomer p1, one pet and one product.
     * With the default rating of 0.0 the completed screen asks for a rating, while 4.0 shows the
     * rating instead. It returns the inserted object, so tests can read its fields after the
     * screens act.
     */
    private fun seedSession(userId: String, status: String, rating: Double = 0.0) = backend.store.insert("partnerSessions", json(
        """{"id":"s1","userId":"$userId","status":"$status","scheduledAt":${System.currentTimeMillis()},"otpForSessionEnd":4821,
        "partner":{"id":"p1","name":"Meera","photoUrl":""},"pets":[{"name":"Bruno"}],"feedback":{"rating":$rating},
        "products":[{"variantId":1,"product":{"title":"Bath and dry"}}]}"""), "id")

    /**
     * Each event ends two hours after it starts (at + 7,200,000 ms). A productId other than 0
     * makes registering take the order path, as in aPaidEventAnswersWithAnOrderInsteadOfABooking.
     * A subscriber adds one booking for that user with attendedAt 0; without one, the subscribers
     * array is empty.
     */
    private fun seedEvent(id: String, title: String, at: Long, productId: Long = 0, subscriber: String? = null) =
        backend.store.insert("events", json(
            """{"id":"$id","title":"$title","eventDateTime":$at,"eventEndDateTime":${at + 7200000},"mode":"OFFLINE",
            "productId":$productId,"location":{"venue":"Cubbon Park"},
            "subscribers":[${subscriber?.let { """{"id":"x","userId":"$it","eventId":"$id","attendedAt":0}""" } ?: ""}]}"""), "id")

    @Test
    fun aGroomingServiceGoesIntoTheCart() {
        signIn()
        backend.store.insert("collections", json("""{"id":"c1","title":"Bath & Spa","isVisible":true}"""), "id")
        backend.store.insert("shopifyProducts", json("""{"id":5,"title":"Full groom","product_type":"GROOMING","status":"active",
            "collections":["c1"],"variants":[{"id":51,"title":"Default","price":"999.00"}]}"""), "id")
        openServiceTile(compose, "Grooming")
        val screen = follow(GroomingServicesActivity::class.java).get()
        showsText("Full groom")
        compose.onAllNodes(hasText("Add")).onFirst().performClick()
        // Waits for variant 51, the only variant of product 5, to appear in the shop view model's
        // cart; getCartItems suspends, so each poll runs it in runBlocking, and a null cart counts
        // as empty.
        compose.waitUntil(5000) { idle(); runBlocking { screen.shopViewModel.getCartItems() }.orEmpty().any { it.variantId == 51L } }
    }

    @Test
    fun anUpcomingSessionIsRescheduledThenCancelledFromItsRowAndACancelledOneStaysCancelled() {
        val user = signIn()
        backend.store.insert("partners", json("""{"id":"p1","name":"Meera"}"""), "id")
        val session = seedSession(user["id"].asString, "UPCOMING")
        // The tab's GroomingViewModel is fetched from the tab activity's ViewModelStore, so its
        // repository can be called directly at the end, outside the screens.
        val repository = ViewModelProvider(openGroomingTab("Upcoming"))[GroomingViewModel::class.java].groomingRepository
        // The row opens the session's sheet, which offers Meera's free slots of the next days.
        click("Groomer: Meera")
        click("Reschedule session")
        // Tomorrow at 09:00 in the device's zone, in epoch ms; the slot is tapped by that instant,
        // formatted as weekday, day, month and 12-hour time.
        val nine = java.time.LocalDate.now().plusDays(1).atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        click(java.text.SimpleDateFormat("EEE, d MMM, h:mm a", java.util.Locale.getDefault()).format(java.util.Date(nine)))
        // The sheet closes and the tab is rebuilt: once its one row shows the new time, the row is tapped again.
        compose.waitUntil(5000) {
            idle()
            compose.onAllNodesWithText("Session details").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText(formatDateTime(nine)).fetchSemanticsNodes().size == 1 &&
                compose.onAllNodesWithText("Groomer: Meera").fetchSemanticsNodes().size == 1
        }
        // The object that seedSession returned now holds the new time, so the store changed that
        // same record.
        assertEquals(nine, session["scheduledAt"].asLong)
        click("Groomer: Meera")
        click("Cancel session")
        click("Yes, cancel")
        // Cancelled, it leaves the rebuilt tab, and the sheet is gone.
        compose.waitUntil(5000) {
            idle()
            session["status"].asString == "CANCELLED" && compose.onAllNodesWithText("Session details").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Groomer: Meera").fetchSemanticsNodes().isEmpty()
        }
        click("Cancelled")
        showsText("Session Cancelled at")
        runBlocking {
            // Called on the data source directly: rescheduling the now-cancelled session a day
            // later is refused with the message "The session is over".
            val again = repository.groomingDataSource.rescheduleSession(json("""{"scheduledAt":${nine + day}}"""), "s1")
            assertEquals("The session is over", again.message)
        }
        val subscription = backend.store.insert("partnerSubscriptions", json("""{"id":"g1","userId":"${user["id"].asString}"}"""), "id")
        runBlocking { CancelGroomingSubscription(repository, "g1")() }
        // Cancelling subscription g1 through the use case must record a cancellation request with
        // mode CANCEL_AT_CYCLE_END in the same stored object.
        assertEquals("CANCEL_AT_CYCLE_END", subscription.getAsJsonObject("cancellationRequest")["mode"].asString)
    }

    /** A session that still looks for a groomer opens its sheet from its card, where it is cancelled. */
    @Test
    fun aSessionLocatingAGroomerIsCancelledFromItsCard() {
        val user = signIn()
        // Unassigned and with a null partner, the session shows a locating card instead of a
        // groomer's.
        val session = backend.store.insert("partnerSessions", json("""{"id":"s2","userId":"${user["id"].asString}","status":"UPCOMING",
            "scheduledAt":${System.currentTimeMillis() + day},"isPartnerUnassigned":true,"partner":null,"pets":[{"name":"Bruno"}]}"""), "id")
        openGroomingTab("Upcoming")
        click("Locating a groomer")
        click("Cancel session")
        click("Yes, cancel")
        compose.waitUntil(5000) { idle(); session["status"].asString == "CANCELLED" }
    }

    /** The grooming tab's banner opens the grooming plans, each drawn with its services, price and sessions, and bought again on the grooming page. */
    @Test
    fun theGroomingBannerOpensThePlansEachWithItsPriceAndSubscribe() {
        val user = signIn()["id"].asString
        // Six sessions for 2999.0 appear on the plans screen as "Rs. 2999 / 6 sessions", with the
        // decimal part dropped.
        backend.store.insert("partnerSubscriptions", json("""{"id":"g1","userId":"$user","seedSession":{"noOfSessions":6,
            "amount":2999.0,"products":[{"variantId":1,"product":{"title":"Bath and dry"}}]}}"""), "id")
        openGroomingTab("Upcoming")
        showsText("Out of Sessions")
        // The text has two spaces before the arrow and is matched as a substring.
        click("Schedule  >")
        // started returns the intent that the tap began; launching it opens the plans screen
        // inside the test.
        launch(SubscriberPlans::class.java, started(SubscriberPlans::class.java))
        showsText("Bath and dry")
        showsText("Rs. 2999 / 6 sessions")
        click("Subscribe")
        started(GroomingServicesActivity::class.java)
    }

    /** A first-time buyer's "Book a session" opens My plans' grooming tab, which has no plan to list but leads on to the grooming page. */
    @Test
    fun aFirstTimeBuyersBookASessionLeadsThroughMyPlansToTheGroomingPage() {
        signIn()
        // Nothing is seeded beyond the user, so the completed tab offers to book a first session.
        openGroomingTab("Completed")
        click("Book a session")
        launch(SubscriberPlans::class.java, started(SubscriberPlans::class.java))
        click("Book grooming")
        val screen = follow(GroomingServicesActivity::class.java).get()
        showsText("Full groom")
        compose.onAllNodes(hasText("Add")).onFirst().performClick()
        compose.waitUntil(5000) { idle(); runBlocking { screen.shopViewModel.getCartItems() }.orEmpty().any { it.variantId == 51L } }
    }

    /** The dashboard's grooming plan opens its sessions, where the next one is booked in a free slot of the groomer. */
    @Test
    fun schedulingTheNextSessionBooksAFreeSlotOfTheGroomer() {
        val user = signIn()["id"].asString
        backend.store.insert("partners", json("""{"id":"p1","name":"Meera"}"""), "id")
        backend.store.insert("partnerSubscriptions", json("""{"id":"g1","userId":"$user","seedSession":{"noOfSessions":6,
            "currentSession":3,"status":"COMPLETED","partner":"p1","pets":[{"name":"Bruno","profilePicUrl":""}],
            "products":[{"variantId":1,"product":{"title":"Bath and dry"}}]}}"""), "id")
        // Meera already grooms at 09:00 tomorrow, so that slot is not offered.
        val nine = java.time.LocalDate.now().plusDays(1).atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        backend.store.insert("partnerSessions", json("""{"id":"s0","userId":"x","status":"UPCOMING","scheduledAt":$nine,"partner":{"id":"p1"}}"""), "id")
        openDashboardGrooming(user)
        click("Completed")
        launch(GroomingSessionsActivity::class.java, started(GroomingSessionsActivity::class.java))
        showsText("2 sessions remaining")
        click("Bruno")
        showsText("Bath and dry")
        click("Schedule now")
        showsText("10:00 AM")
        // No node may show 09:00 AM, the slot that the seeded session of the same groomer holds.
        assertTrue(compose.onAllNodesWithText("09:00 AM", substring = true).fetchSemanticsNodes().isEmpty())
        click("10:00 AM")
        click("Confirm")
        showsText("Session Scheduled")
        val booked = backend.store.all("partnerSessions").single { it["subscriptionId"]?.asString == "g1" }
        // The booking is the session that carries subscriptionId g1, at the 10:00 AM slot: nine +
        // 3,600,000 ms, one hour after the taken slot.
        assertEquals(nine + 3_600_000, booked["scheduledAt"].asLong)
    }

    /** The dashboard's way in: a session on now shows there and opens its live screen, with its OTP and groomer. */
    @Test
    fun anOngoingSessionOnTheDashboardOpensWithItsOtpAndGroomer() {
        val user = signIn()
        // Seeds s1 as ONGOING; the shop items inserted next get variant ids 61 and 71 from the
        // template ${id}1.
        seedSession(user["id"].asString, "ONGOING")
        // The screen loads the shop's products and services; it shows the session once either has come.
        for ((id, type) in listOf(6 to "SERVICE", 7 to "PRODUCT")) backend.store.insert("shopifyProducts", json(
            """{"id":$id,"title":"Item $id","product_type":"$type","status":"active","variants":[{"id":${id}1,"title":"Default","price":"199.00"}]}"""), "id")
        openDashboardGrooming(user["id"].asString)
        showsText("SESSION IS LIVE")
        click("View Details")
        val live = started(OngoingSessionActivity::class.java)
        assertEquals("s1", live.getStringExtra("sessionId"))
        launch(OngoingSessionActivity::class.java, live)
        showsText("Session Ongoing")
        showsText("Meera & Bruno")
        // OTP 4821 must appear as four separate digit nodes, each found exactly once.
        assertEquals(listOf("4", "8", "2", "1").map { compose.onAllNodesWithText(it).fetchSemanticsNodes().size }, listOf(1, 1, 1, 1))
    }

    @Test
    fun theGroomingTabListsSessionsAsRowsThatOpenThem() {
        val user = signIn()
        seedSession(user["id"].asString, "COMPLETED")
        // Opened directly with its tab extras, without going through the market.
        launch(WalksTabActivity::class.java, Intent(app, WalksTabActivity::class.java)
            .putExtra("tabActivityType", "Grooming").putExtra("tabSelected", "Completed"))
        click("View details")
        assertEquals("s1", started(CompletedSessionDetailActivity::class.java).getStringExtra("sessionId"))
    }

    @Test
    fun aCompletedSessionAsksForARatingAndOffersHelp() {
        val user = signIn()
        seedSession(user["id"].asString, "COMPLETED")
        openCompletedSession()
        showsText("Session with Meera")
        showsText("How was your grooming")
        click("Need Help? Chat with us")
        started(TorvavikSupportActivity::class.java)
    }

    @Test
    fun aRatedSessionShowsItsRatingInsteadOfThePrompt() {
        val user = signIn()
        seedSession(user["id"].asString, "COMPLETED", rating = 4.0)
        openCompletedSession()
        // A rating of 4.0 is shown as "4 | Loved it", and the rating prompt is gone.
        showsText("4 | Loved it")
        assertTrue(compose.onAllNodesWithText("How was your grooming", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun browsingEventsOpensOne() {
        signIn()
        seedEvent("e1", "Puppy social", System.currentTimeMillis() + 3 * day)
        // The events landing document, with an empty video list, is written before home starts.
        FirebaseFirestore.getInstance().collection("appContent").document("eventsLP").set(mapOf("videoDiaries" to emptyList<String>()))
        startHome()
        compose.waitUntil(5000) { idle(); compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // The home screen is a Compose scroll container; Events is scrolled into view through it
        // before the tap.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Events"))
        compose.onNodeWithText("Events").performClick()
        follow(AllEventsActivity::class.java)
        click("Puppy social")
        assertEquals("e1", started(EventDetailActivity::class.java).getStringExtra("event"))
    }

    @Test
    fun registeringForAFreeEventBooksItAndShowsTheConfirmation() {
        val user = signIn()
        val event = seedEvent("e1", "Puppy social", System.currentTimeMillis() + 3 * day)
        launch(EventDetailActivity::class.java, Intent(app, EventDetailActivity::class.java).putExtra("event", "e1"))
        showsText("Cubbon Park")
        click("Register")
        // With productId 0, registering adds one subscriber, the signed-in user, to the stored
        // event and then starts the registered screen.
        compose.waitUntil(5000) { idle(); event.getAsJsonArray("subscribers").size() == 1 }
        assertEquals(user["id"].asString, event.getAsJsonArray("subscribers")[0].asJsonObject["userId"].asString)
        started(EventRegisteredActivity::class.java)
    }

    @Test
    fun aPaidEventAnswersWithAnOrderInsteadOfABooking() {
        signIn()
        val event = seedEvent("e2", "Agility camp", System.currentTimeMillis() + 3 * day, productId = 77)
        val detail = launch(EventDetailActivity::class.java, Intent(app, EventDetailActivity::class.java).putExtra("event", "e2")).get()
        click("Register")
        // With productId 77, the tap fills the view model's cart state instead, and the stored
        // event keeps no subscriber.
        compose.waitUntil(5000) { idle(); detail.eventsViewModel.cartState.value != null }
        assertEquals(0, event.getAsJsonArray("subscribers").size())
        // generateSequence drains the started intents until null, so any start of the registered
        // screen would be found.
        assertNull(generateSequence { nextStartedActivity() }.firstOrNull { it.component?.className == EventRegisteredActivity::class.java.name })
    }

    @Test
    fun anEventLinkOpensTheEventItNames() {
        signIn()
        seedEvent("42", "Beach day", System.currentTimeMillis() + day)
        // The event id comes from the link's path, here 42 after "events".
        launch(EventDetailActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/events/42/beach-day")))
        showsText("Beach day")
    }

    @Test
    fun aBookedEventStartingWithinTheHourOffersToMarkAttendance() {
        val user = signIn()
        // Starts in 30 minutes (1,800,000 ms), inside the hour in which attendance is offered.
        seedEvent("e4", "Dog yoga", System.currentTimeMillis() + 30 * 60 * 1000L, subscriber = user["id"].asString)
        // As in aPastBookingTakesFeedback, the app's clock is set to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        launch(EventsBookingActivity::class.java)
        click("Mark Attendance")
        started(QrCodeScannerActivity::class.java)
    }

    @Test
    fun aBusinessListingShowsItsDetailsAndOpensItsPhotos() {
        signIn()
        // The whole listing travels as the "blData" extra, so nothing is seeded in the store.
        val listing = BusinessListing(id = "b1", name = "Happy Tails Clinic", bio = "Vets open all week", mediaUrls = listOf("https://img/1.jpg"))
        launch(BusinessListingActivity::class.java, Intent(app, BusinessListingActivity::class.java).putExtra("blData", listing))
        showsText("Happy Tails Clinic")
        showsText("Vets open all week")
        compose.onAllNodesWithContentDescription("business photo").onFirst().performClick()
        idle()
        // The photo tap passes the listing's media URLs as the "imageList" extra.
        assertEquals(listOf("https://img/1.jpg"), started(ImageBusinessListingActivity::class.java).getStringArrayListExtra("imageList"))
    }

    @Test
    fun aPastBookingTakesFeedback() {
        val user = signIn()
        // Three days ago and booked by the user, so it is listed under Past.
        seedEvent("e3", "Dog yoga", System.currentTimeMillis() - 3 * day, subscriber = user["id"].asString)
        // The bookings screen sorts by the app's clock, which Robolectric starts near zero: it is set to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        launch(EventsBookingActivity::class.java)
        click("Past")
        click("Rate the Event")
        showsText("How was Dog yoga")
        compose.onAllNodesWithContentDescription("4 stars").onFirst().performClick()
        click("Submit")
        // Feedback is stored under "e3_" plus the user id; the get result is read at once, and the
        // 4-star tap must give a rating of 4.
        val feedback = FirebaseFirestore.getInstance().collection("eventFeedback").document("e3_${user["id"].asString}").get().result
        assertEquals(4L, feedback.getLong("rating"))
    }
}
