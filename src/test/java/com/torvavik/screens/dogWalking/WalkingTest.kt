/*
 * Robolectric tests drive the dog walking screens against a fake backend store and Firestore,
 * checking what each screen shows, starts or writes. Each test first signs in a user with one pet,
 * then seeds records with backend.store.insert or Firestore documents. It then opens a screen,
 * either directly with launch or by following started intents, and drives it through Compose
 * nodes, view bindings, dialogs or activity results. Assertions read the stored records, the next
 * started intent, shown text, toasts or Checkout.lastOptions. Waits poll the main looper with a
 * five second limit, because loading runs after the click that triggers it.
 */
package com.torvavik.screens.dogWalking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.firebase.firestore.FirebaseFirestore
import app.walks.PlansFragment
import com.app.sploot.R
import com.razorpay.Checkout
import com.torvavik.screens.dogWalking.db.GetPlansResponse
import com.torvavik.screens.dogWalking.db.LatLong
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import com.torvavik.screens.dogWalking.newflows.FreshdeskConversationChatBotActivity
import com.torvavik.screens.dogWalking.newflows.PlanConfirmationActivity
import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity
import com.torvavik.screens.dogWalking.ui.DogWalkingReportActivity
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Dog walking: plans and their checkout, the trial, completed walks with their report, and the help tickets. */
class WalkingTest : AppTest() {

    /**
     * No activity is attached to the empty rule, so Compose finders search whichever activity the
     * test has launched or followed at that moment.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 5000 ms until at least one node has exactly this text, and fails the test on
     * timeout; using onAll avoids an error when several nodes match.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** From the start: the market's dog walking tile, then the walking page's way [entry] to one of its screens. */
    private fun <A : Activity> openFromWalkingPage(entry: String, screen: Class<A>) = openServiceTile(compose, "Dog walking").let {
        // Clicking the tile leaves the walking page as the next started activity; follow is given
        // the expected class at each hop, and the block returns the result of the second follow,
        // which callers use as the screen's controller.
        follow(WalkingServicesActivity::class.java)
        waitForText(entry)
        compose.onNodeWithText(entry).performClick()
        follow(screen)
    }

    /** Signs in a user who has one dog, Bruno. */
    private fun signInWithDog(): String {
        // The pet list is added to the signed-in user's JSON, and commit writes it synchronously,
        // so the user with the pet is stored before any screen opens.
        val me = signIn()
        me.add("petProfiles", JsonArray().apply { add(JsonObject().apply { addProperty("id", "pet-1"); addProperty("name", "Bruno") }) })
        prefs.edit().putString("USER", me.toString()).commit()
        return me["id"].asString
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theWalkingPageTellsAboutTheServiceAndAPinnedAddressIsCheckedForServiceAndBookedWithItsWalker() {
        signInWithDog()
        // The walking page's FAQ comes from this Firestore document, and its title is the text
        // awaited below.
        FirebaseFirestore.getInstance().collection("appContent").document("walkingLP")
            .set(mapOf("FAQ" to listOf(mapOf("title" to "Who walks my dog?", "description" to "A trained walker nearby"))))
        openServiceTile(compose, "Dog walking")
        follow(WalkingServicesActivity::class.java)
        waitForText("Who walks my dog?")

        // The test depends on the first pin lying well inside radiusKm of this centre (0.01° off
        // in each axis is about 1.5 km) and the second pin lying hundreds of kilometres away.
        backend.store.insert("walkingCities", JsonObject().apply {
            addProperty("code", "BLR"); addProperty("name", "Bengaluru")
            addProperty("latitude", 12.97); addProperty("longitude", 77.59); addProperty("radiusKm", 30)
        }, "id")
        // Launched directly with a plan extra that carries no price; the price comes from the
        // plans record inserted later.
        val checkout = launch(WalkingCheckoutActivity::class.java, Intent(app, WalkingCheckoutActivity::class.java)
            .putExtra("plan", GetPlansResponse(code = "DUO_MONTHLY", name = "Duo monthly")))
        // Each call expects the tap to start the map screen for a result, then returns an address
        // with the given coordinates as if the user had pinned it there.
        fun pin(latitude: Double, longitude: Double) {
            compose.onNodeWithText("Pin the address on the map").performClick()
            val map = shadowOf(checkout.get()).nextStartedActivityForResult
            assertEquals(PinLocationOnMapActivity::class.java.name, map.intent.component?.className)
            shadowOf(checkout.get()).receiveResult(map.intent, Activity.RESULT_OK,
                Intent().putExtra("model", WalkAddressModel("MG Road", "560001", coords = LatLong(latitude, longitude))))
        }
        // Inserted before the first pin so the walker exists when the pinned address is checked.
        val ravi = backend.store.insert("walkers", JsonObject().apply { addProperty("name", "Ravi"); addProperty("status", "ACTIVE") }, "id")
        pin(12.98, 77.60)
        waitForText("Walks are available in Bengaluru")
        waitForText("Walker: Ravi")
        // The plan is booked with the walker shown.
        backend.store.insert("plans", JsonObject().apply { addProperty("code", "DUO_MONTHLY"); addProperty("price", 4000) }, "id")
        // A pet must be selected before payment, otherwise no subscription is created.
        compose.onNodeWithText("Bruno").performClick()
        compose.onNodeWithText("Proceed to pay").performClick()
        // Waits until the view model holds the created subscription, which means the stored record
        // is complete.
        waitFor { checkout.get().viewModel.subscription.value != null }
        val seed = backend.store.all("subscriptions").single().getAsJsonObject("seedSession")
        // single() requires that exactly one subscription was created, and its seed session must
        // list only the walker shown on screen.
        assertEquals(ravi["id"].asString, seed.getAsJsonArray("walkers")?.single()?.asString)
        pin(19.07, 72.88)
        waitForText("We don't walk at this address yet")
        // Two pins must give exactly two location requests, so each pinned address is checked once
        // and not again.
        assertTrue(backend.requests.count { it == "GET api/v2/location/meta" } == 2)
    }

    @Test
    fun aFirstPlanIsBoughtFromTheWalksTabAndOnlyATestsOwnPaymentPaysIt() {
        signInWithDog()
        backend.store.insert("plans", JsonObject().apply {
            addProperty("code", "DUO_MONTHLY"); addProperty("name", "Duo monthly"); addProperty("price", 4000)
            addProperty("billingCycle", "monthly")
        }, "id")
        // A user with no walks yet is offered the plans from the walks tab.
        openFromWalkingPage("My walks", WalksTabActivity::class.java)
        // A user with no walks reaches the plans through the Renew entry.
        waitForText("Renew")
        compose.onNodeWithText("Renew").performClick()
        follow(SubscriberPlans::class.java)
        waitForText("Duo monthly")
        compose.onNodeWithText("Subscribe").performClick()
        // Takes the intent that the Subscribe tap started; it fails here if the tap started
        // nothing.
        val checkout = nextStartedActivity()!!
        assertEquals(WalkingCheckoutActivity::class.java.name, checkout.component?.className)

        // Launching from that same intent keeps the plan extras that SubscriberPlans put on it.
        val screen = launch(WalkingCheckoutActivity::class.java, checkout).get()
        // The redirect sheet opens once the created subscription is read back; it fills its bar, then hands the payment to Razorpay.
        fun payFor(count: Int) {
            // count is the number of subscriptions expected after this tap: 1 on the first payment
            // and 2 on the second.
            compose.onNodeWithText("Proceed to pay").performClick()
            val end = System.currentTimeMillis() + 5000
            // Both conditions are needed: on the second payment the view model still holds the
            // first subscription until the new one is read back.
            fun created() = backend.store.all("subscriptions").let { it.size == count && screen.viewModel.subscription.value?.id == it.last()["id"].asString }
            while (!created()) {
                assertTrue(System.currentTimeMillis() < end)
                Thread.sleep(20)
                // Sleeping gives background work time to run, and idle then runs what it posted to
                // the main looper; after the loop, 700 steps of 10 ms move the clock by 7 s.
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Each step of the bar waits 10 ms after the last one ran: the clock moves in steps.
            repeat(700) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        }
        compose.onNodeWithText("Bruno").performClick()
        // Before answerPaid no payment is answered as paid, so this first attempt must end with
        // the not-completed toast.
        payFor(1)
        val subscription = backend.store.all("subscriptions").single()
        assertEquals("PENDING", subscription["status"].asString)
        assertEquals("DUO_MONTHLY", subscription["planCode"].asString)
        // The order id passed to checkout is the subscription id with the sub_ prefix.
        assertEquals("sub_" + subscription["id"].asString, Checkout.lastOptions!!.getString("order_id"))
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())

        Checkout.answerPaid("pay_1")
        // A second payment must create a second subscription, and only this paid attempt leads on
        // to the confirmation screen.
        payFor(2)
        // Reads the intent the paid checkout started.
        assertEquals(PlanConfirmationActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun anActivePlanIsCancelledToEndWithItsCycle() {
        val me = signInWithDog()
        // Only an active, non-trial plan of this user is expected to offer cancellation.
        val plan = backend.store.insert("subscriptions", JsonObject().apply {
            addProperty("userId", me); addProperty("trial", false); addProperty("status", "ACTIVE"); addProperty("createdAt", 1L)
            add("plan", JsonObject().apply { addProperty("name", "Duo monthly") })
        }, "id")
        launch(SubscriberPlans::class.java)
        waitForText("Cancel plan")
        compose.onNodeWithText("Cancel plan").performClick()
        waitForText("Cancellation requested: the plan ends with its billing cycle")
        // Reads the object that insert returned, so the test relies on that object showing the
        // request the backend recorded against it.
        assertEquals("CANCEL_AT_CYCLE_END", plan.getAsJsonObject("cancellationRequest")["mode"].asString)
    }

    @Test
    fun theTrialPageOffersBookingUntilATrialIsBooked() {
        val me = signInWithDog()
        val controller = openFromWalkingPage("Trial walk", WalkingTrialActivity::class.java)
        waitForText("Book a trial")
        // With no trial booked, the page's button must lead to the pet details screen where a
        // trial is booked.
        compose.onNodeWithText("Book a trial").performClick()
        assertEquals(PetDetailsDogWalkingTrialActivity::class.java.name, nextStartedActivity()?.component?.className)

        backend.store.insert("subscriptions", JsonObject().apply {
            addProperty("userId", me); addProperty("trial", true); addProperty("status", "ACTIVE")
            addProperty("createdAt", 1L)
            add("walk", JsonObject().apply { addProperty("id", "walk-1"); addProperty("status", "UPCOMING") })
        }, "id")
        // Cycling through stop and start makes the page load again, so it picks up the trial
        // inserted after it first loaded.
        controller.pause().stop().restart().start().resume()
        waitForText("Your trial walk is booked")
    }

    @Test
    fun aTrialIsBookedAtAFreeSlotOfThePickedDay() {
        signInWithDog()
        val ravi = backend.store.insert("walkers", JsonObject().apply { addProperty("name", "Ravi"); addProperty("status", "ACTIVE") }, "id")
        // Two days ahead keeps the day in the future whatever the current time is.
        val day = java.time.LocalDate.now().plusDays(2)
        // Converts an hour of that day to epoch milliseconds in the device's zone, the form in
        // which sessions and slots are compared.
        fun at(hour: Int) = day.atTime(hour, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Ravi, the only walker, already walks at 09:00 that day.
        backend.store.insert("walkingSessions", JsonObject().apply {
            add("walker", JsonObject().apply { addProperty("id", ravi["id"].asString) })
            // With one walker busy at 09:00, the free slots expected below start at 10:00.
            addProperty("status", "UPCOMING"); addProperty("scheduledAt", at(9))
        }, "id")
        val screen = launch(PetDetailsDogWalkingTrialActivity::class.java).get()
        // This view opens the date picker.
        screen.binding.nameView.performClick()
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            // DatePickerDialog months are zero-based, while LocalDate months run from 1 to 12,
            // hence the minus one.
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        // The day's slots replace today's, which the screen loaded first.
        waitFor { screen.slots == (10..18).map { at(it) } }

        screen.binding.addressText.performClick()
        // The address is picked in a screen started for a result, and the result is handed back as
        // if the user had chosen an address.
        val pin = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pin.intent, Activity.RESULT_OK,
            Intent().putExtra("address", com.torvavik.model.user.AddressModel("MG Road", "560001", coords = LatLong(12.98, 77.6))))
        (screen.binding.slotsList.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView).performClick()
        screen.binding.bookButton.performClick()
        // The screen finishes after a successful booking, so this waits for the booking to be
        // written.
        waitFor { screen.isFinishing }
        // The busy 09:00 session has no trial field, so only the new session passes the filter; it
        // must be booked at the first free hour.
        assertEquals(at(10), backend.store.all("walkingSessions").single { it["trial"]?.asBoolean == true }["scheduledAt"].asLong)
    }

    @Test
    fun completedWalksListTheWalksDoneAndOpenTheReport() {
        // A walk the user tracked alone, listed under the self-track page's past walks.
        val me = signInWithDog()
        // Start and end are 1,800,000 ms apart, shown as 30 min next to the 1200 m distance.
        backend.store.insert("walkingSessions", JsonObject().apply {
            add("user", JsonObject().apply { addProperty("id", me) })
            addProperty("status", "COMPLETED"); addProperty("mode", "SELF")
            addProperty("scheduledAt", 1_700_000_000_000L); addProperty("startTime", 1_700_000_000_000L)
            addProperty("endTime", 1_700_001_800_000L); addProperty("distance", 1200)
        }, "id")
        // An upcoming walk with no start or end must not appear among the completed walks.
        backend.store.insert("walkingSessions", JsonObject().apply {
            add("user", JsonObject().apply { addProperty("id", me) })
            addProperty("status", "UPCOMING"); addProperty("scheduledAt", 1_800_000_000_000L); addProperty("distance", 5)
        }, "id")
        openFromWalkingPage("Track a walk", SelfTrackLandingActivity::class.java)
        waitForText("Past walks")
        compose.onNodeWithText("Past walks").performClick()
        follow(CompletedWalksActivity::class.java)
        waitForText("1200 m · 30 min")
        // Confirms the upcoming walk is left out of the list.
        assertEquals(0, compose.onAllNodesWithText("5 m · 0 min").fetchSemanticsNodes().size)
        compose.onNodeWithText("View report").performClick()
        // The report tap starts the report screen, which is then launched from that same intent so
        // it gets the walk's extras.
        val report = nextStartedActivity()!!
        assertEquals(DogWalkingReportActivity::class.java.name, report.component?.className)
        launch(DogWalkingReportActivity::class.java, report)
        waitForText("Report card")
    }

    @Test
    fun theWalkingFaqsShowThoseOfThePlanKind() {
        signInWithDog()
        // Two FAQ entries: one in the Plans category tagged subscription, and one in the Trial
        // category tagged trial.
        val faqs = """{"faq":[{"category":"Plans","question":"Can I pause my plan?","answer":"Yes, from My plans","tags":["subscription"]},
            {"category":"Trial","question":"Is the trial free?","answer":"It is","tags":["trial"]}]}"""
        FirebaseFirestore.getInstance().collection("appContent").document("policies").set(mapOf("faqs" to faqs))
        // With isTrial false, only the plans entry may appear.
        launch(CustomerFaqsActivity::class.java, Intent(app, CustomerFaqsActivity::class.java).putExtra("isTrial", false))
        waitForText("Can I pause my plan?")
        // The answer is shown only after the question is tapped.
        compose.onNodeWithText("Can I pause my plan?").performClick()
        waitForText("Yes, from My plans")
        assertEquals(0, compose.onAllNodesWithText("Is the trial free?").fetchSemanticsNodes().size)
    }

    @Test
    fun aHelpTicketOpensItsConversationWhereAReplyIsSent() {
        val me = signInWithDog()
        // One ticket of this user, with one earlier reply that the conversation must show.
        backend.store.insert("tickets", JsonObject().apply {
            addProperty("id", 7L); addProperty("requester", me); addProperty("subject", "Walker was late")
            addProperty("status", 2); addProperty("createdAt", 1L); addProperty("updatedAt", 1L)
        }, "id")
        backend.store.insert("ticketReplies", JsonObject().apply {
            addProperty("id", 70L); addProperty("ticketId", 7L); addProperty("text", "Sorry about that"); addProperty("createdAt", 2L)
        }, "id")
        // Opened without extras, the help page lists the user's tickets by subject.
        launch(CustomerFaqsActivity::class.java)
        waitForText("Walker was late")
        compose.onNodeWithText("Walker was late").performClick()
        val chat = nextStartedActivity()!!
        assertEquals(FreshdeskConversationChatBotActivity::class.java.name, chat.component?.className)

        launch(FreshdeskConversationChatBotActivity::class.java, chat)
        waitForText("Sorry about that")
        // The message field is found by its ability to accept text, because it has no label to
        // search by.
        compose.onNode(hasSetTextAction()).performTextInput("Thanks, it is fine now")
        compose.onNodeWithText("Send").performClick()
        waitForText("Thanks, it is fine now")
        // The sent reply must be stored against the same ticket, next to the earlier one, giving
        // two.
        assertEquals(2, backend.store.all("ticketReplies").count { it["ticketId"].asLong == 7L })
    }

    @Test
    fun pastTicketsLabelAClosedTicketClosed() {
        val me = signInWithDog()
        // Two tickets that differ only in id and status; createdAt follows the id, so ticket 8 is
        // the later one.
        for ((id, status) in listOf(7L to 2, 8L to 5)) backend.store.insert("tickets", JsonObject().apply {
            addProperty("id", id); addProperty("requester", me); addProperty("subject", "Ticket $id")
            addProperty("status", status); addProperty("createdAt", id); addProperty("updatedAt", id)
        }, "id")
        launch(CustomerFaqsActivity::class.java)
        waitForText("Past tickets >")
        compose.onNodeWithText("Past tickets >").performClick()
        waitForText("Ticket 8")
        assertEquals(1, compose.onAllNodesWithText("Active").fetchSemanticsNodes().size)
        // Matched as a substring because a date follows the label.
        assertEquals(1, compose.onAllNodesWithText("Closed on", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun anUpcomingWalksPanelOpensItsWalkersProfile() {
        val me = signInWithDog()
        val walker = backend.store.insert("walkers", JsonObject().apply {
            addProperty("name", "Ravi"); addProperty("walkingSessionsCount", 12)
            // The profile rating shown is value divided by sessionCount: 9.0 / 2 gives 4.5.
            add("rating", JsonObject().apply { addProperty("value", 9.0); addProperty("sessionCount", 2) })
        }, "id")
        backend.store.insert("walkingSessions", JsonObject().apply {
            add("user", JsonObject().apply { addProperty("id", me) })
            add("walker", JsonObject().apply { addProperty("id", walker["id"].asString); addProperty("name", "Ravi") })
            addProperty("status", "UPCOMING"); addProperty("mode", "WALKER")
            // One day after now, so the walk counts as upcoming.
            addProperty("scheduledAt", System.currentTimeMillis() + 86_400_000)
            add("pets", JsonArray()); add("petIds", JsonArray())
        }, "id")
        // The landing page must hold exactly one PlansFragment, whose adapter and list are read
        // below.
        val plans = openFromWalkingPage("My plan", DogWalkingLandingActivity::class.java).get().supportFragmentManager.fragments.filterIsInstance<PlansFragment>().single()
        // Local poll like the one in payFor: a 5 s limit, 20 ms sleeps, then running the main
        // looper's queued work.
        fun waitFor(what: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!what()) {
                assertTrue(System.currentTimeMillis() < end)
                Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // The scheduled walks load after the screen opens, so the test waits for the single walk
        // to be bound.
        waitFor { plans.scheduledWalkAdapter.itemCount == 1 }
        // Measured and laid out so that position 0 has a view holder to click.
        plans.binding.walksList.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The walk's click opens a dialog whose profile link starts the walker's profile.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewWalkerProfile).performClick()
        val intent = nextStartedActivity()!!
        // The profile is opened with the id from the walk's walker object.
        assertEquals(walker["id"].asString, intent.getStringExtra("walkerId"))

        val profile = launch(WalkerProfileActivity::class.java, intent).get()
        // The profile loads after launch, so the checks wait for the name.
        waitFor { profile.binding.name.text.toString() == "Ravi" }
        assertEquals("★ 4.5", profile.binding.rating.text.toString())
        assertEquals(walker["id"].asString, profile.binding.data1.text.toString())
        // Shows walkingSessionsCount, not the rating's sessionCount.
        assertEquals("12", profile.binding.data3.text.toString())
    }

    @Test
    fun theRedirectSheetNamesTheSubscriptionsAmount() {
        signInWithDog()
        backend.store.insert("plans", JsonObject().apply { addProperty("code", "DUO_MONTHLY"); addProperty("price", 4000) }, "id")
        val screen = launch(WalkingCheckoutActivity::class.java, Intent(app, WalkingCheckoutActivity::class.java)
            .putExtra("plan", GetPlansResponse(code = "DUO_MONTHLY", name = "Duo monthly", price = 4000))).get()
        compose.onNodeWithText("Bruno").performClick()
        compose.onNodeWithText("Proceed to pay").performClick()
        waitFor { screen.viewModel.subscription.value != null }
        val text = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.txtSubtext).text.toString()
        // The amount is the plan's price printed as a floating-point number with a trailing
        // newline, and the text must match exactly, newline included.
        assertEquals("You'll receive the mandate request for the full amount of Rs. 4000.0\n", text)
    }
}
