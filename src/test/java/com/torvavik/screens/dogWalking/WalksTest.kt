/*
 * Drives the walk screens under Robolectric against the test backend in AppTest. Tests seed
 * walkers and walking sessions into backend.store, open a screen through the walking page or by
 * launching it, and check what the screens wrote back into the same store. The screens fill in
 * after their loads finish, so every check first polls with waitFor or compose.waitUntil.
 * Robolectric does not run the activities a screen starts, so a test takes the started intent and
 * launches it itself. Java proxies replace the Play services pieces the screens reach, the marker
 * picture maker and the fused location client.
 */
package com.torvavik.screens.dogWalking

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.CallbackDispatcher2
import app.walks.CancelledWalksFragment
import app.walks.PetForWalkAdapter
import app.walks.PlansFragment
import app.walks.ResultCodes
import com.app.sploot.R
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavik.screens.chat.MainChatActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.services.TrackingService
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** Walks: the lists, cancelling, the live map and its chat, rating, and a walk tracked alone. */
class WalksTest : AppTest() {

    /**
     * An empty rule owns no activity, so it finds the Compose trees of whichever activities the
     * tests launch themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** No Play services here: the Maps SDK makes marker pictures straight from their bitmaps. */
    @Before
    fun markerPictures() {
        // The proxy implements zzk, and each of its calls returns ObjectWrapper.wrap of its first
        // argument. zza is handed this proxy before each test, so the marker code never waits on
        // Play services.
        BitmapDescriptorFactory.zza(Proxy.newProxyInstance(zzk::class.java.classLoader, arrayOf(zzk::class.java)) { _, _, args ->
            ObjectWrapper.wrap(args!![0])
        } as zzk)
    }

    /**
     * Stores a walker whose rating object is 9.0 over 2 sessions. The returned object carries the
     * id under "id", which walk() copies into the session.
     */
    private fun walker(name: String) = backend.store.insert("walkers", JsonObject().apply {
        addProperty("name", name); addProperty("photoUrl", "")
        add("rating", JsonObject().apply { addProperty("value", 9.0); addProperty("sessionCount", 2) })
    }, "id")

    /**
     * Builds a WALKER-mode session for userId with the given status. It is scheduled 86_400_000
     * ms, one day, from now, so it falls on a future date, and it has empty pets and petIds
     * arrays.
     */
    private fun walk(userId: String, status: String, walker: JsonObject) = backend.store.insert("walkingSessions", JsonObject().apply {
        add("user", JsonObject().apply { addProperty("id", userId) })
        // Only the walker's id and name are copied in. The live map reads the walker name from
        // here, and the chat group id uses this walker id.
        add("walker", JsonObject().apply { addProperty("id", walker["id"].asString); addProperty("name", walker["name"].asString) })
        addProperty("status", status); addProperty("mode", "WALKER")
        addProperty("scheduledAt", System.currentTimeMillis() + 86_400_000)
        add("pets", JsonArray()); add("petIds", JsonArray())
    }, "id")

    /**
     * Walks the view tree depth first and returns the first ViewPager2 it meets, or null if none.
     * Here that is the tab pager of the scheduled walks screen.
     */
    private fun View.pager(): ViewPager2? =
        this as? ViewPager2 ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).pager() } }

    /** From the start: the market's dog walking tile, then the walking page's way [entry] to one of its screens. */
    private fun <A : Activity> openFromWalkingPage(entry: String, screen: Class<A>): A {
        // Starts at the market and follows each started activity, so each hop runs the same code a
        // tap would.
        openServiceTile(compose, "Dog walking")
        follow(WalkingServicesActivity::class.java)
        // The entry is not always composed at once, so this waits up to 5000 ms before clicking
        // it. Clicking a node that is missing would throw.
        compose.waitUntil(5000) { compose.onAllNodesWithText(entry).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(entry).performClick()
        return follow(screen).get()
    }

    private fun openMyPlan() = openFromWalkingPage("My plan", DogWalkingLandingActivity::class.java)

    /**
     * Without a measure and layout pass, RecyclerView binds no holders, and
     * findViewHolderForAdapterPosition returns null. A 1080 by 1920 box is enough for the first
     * row.
     */
    private fun RecyclerView.laidOut() = apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    @Test
    fun upcomingAndCancelledWalksAreListedApart() {
        // signIn returns the user's JSON, and its "id" is the user id every seeded session points
        // to.
        val me = signIn()["id"].asString
        val ravi = walker("Ravi")
        val upcoming = walk(me, "UPCOMING", ravi)
        val cancelled = walk(me, "CANCELLED", ravi)
        // single() fails the test if My plan holds no PlansFragment or holds more than one.
        val plans = openMyPlan().supportFragmentManager.fragments.filterIsInstance<PlansFragment>().single()
        // Of the two sessions, only the UPCOMING one may reach My plan's adapter, so the count
        // must settle at exactly 1.
        waitFor { plans.scheduledWalkAdapter.itemCount == 1 }
        assertEquals(upcoming["id"].asString, plans.scheduledWalkAdapter.snapshot()[0]!!.id)

        // The scheduled walks screen is launched directly, not reached through a tap.
        val scheduled = launch(ScheduledWalksActivity::class.java).get()
        // Page 1 is the second tab. Moving there lets ViewPager2 create and add the
        // CancelledWalksFragment, which is why the wait checks isAdded.
        scheduled.window.decorView.pager()!!.currentItem = 1
        waitFor { scheduled.supportFragmentManager.fragments.filterIsInstance<CancelledWalksFragment>().any { it.isAdded && it.scheduledWalkAdapter.itemCount == 1 } }
        val tabs = scheduled.supportFragmentManager.fragments
        assertEquals(cancelled["id"].asString, tabs.filterIsInstance<CancelledWalksFragment>().single().scheduledWalkAdapter.snapshot()[0]!!.id)
        // The other tab's fragment class is ResultCodes. It must list only the upcoming session,
        // so the cancelled one is kept out of it.
        assertEquals(listOf(upcoming["id"].asString), tabs.filterIsInstance<ResultCodes>().single().scheduledWalkAdapter.snapshot().map { it!!.id })
    }

    @Test
    fun anUpcomingWalkIsCancelledFromItsPanel() {
        val me = signIn()["id"].asString
        val walk = walk(me, "UPCOMING", walker("Ravi"))
        val plans = openMyPlan().supportFragmentManager.fragments.filterIsInstance<PlansFragment>().single()
        waitFor { plans.scheduledWalkAdapter.itemCount == 1 }
        // Tapping the row opens the walk's panel as a dialog, which ShadowDialog then hands back.
        plans.binding.walksList.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelWalkBtn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The status is read back from the store, so the check covers the request as well as the
        // screen.
        waitFor { backend.store.get("walkingSessions", walk["id"].asString)!!["status"].asString == "CANCELLED" }
        waitFor { ShadowToast.getTextOfLatestToast() == "Walk Cancelled" }
    }

    @Test
    fun anUpcomingWalkIsRescheduledToAFreeSlotOfItsWalker() {
        val me = signIn()["id"].asString
        val walk = walk(me, "UPCOMING", walker("Ravi"))
        // Here the landing screen is launched directly rather than through the walking page.
        val plans = launch(DogWalkingLandingActivity::class.java).get().supportFragmentManager.fragments.filterIsInstance<PlansFragment>().single()
        waitFor { plans.scheduledWalkAdapter.itemCount == 1 }
        plans.binding.walksList.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rescheduleWalkBtn).performClick()
        // Runs the work the panel's button posted to the main looper, so the reschedule sheet is
        // composed before it is queried.
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Reschedule walk").performClick()
        // The test expects the walker's first free slot to be 9:00 tomorrow in the device's zone.
        // It then builds that slot's label in the same pattern and locale the sheet uses.
        val nine = java.time.LocalDate.now().plusDays(1).atTime(9, 0).atZone(java.time.ZoneId.systemDefault())
        val first = java.text.SimpleDateFormat("EEE, d MMM, h:mm a", java.util.Locale.getDefault()).format(java.util.Date(nine.toInstant().toEpochMilli()))
        compose.waitUntil(5000) { compose.onAllNodesWithText(first).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(first).performClick()
        // The new scheduledAt must equal that 9:00 instant in epoch milliseconds, so the picked
        // label must map back to the same instant.
        waitFor { backend.store.get("walkingSessions", walk["id"].asString)!!["scheduledAt"].asLong == nine.toInstant().toEpochMilli() }
        waitFor { ShadowToast.getTextOfLatestToast() == "Walk rescheduled" }
    }

    @Test
    fun theWalksTabListsEachWalkAsARowWithItsControls() {
        val me = signIn()["id"].asString
        val ravi = walker("Ravi")
        // The flag is added to the JSON object that insert returned.
        val upcoming = walk(me, "UPCOMING", ravi).apply { addProperty("isWalkerUnassigned", false) }
        walk(me, "ONGOING", walker("Meera"))
        // The fixture gives a distance of 1200 and no duration, so the completed row reads "1200 m
        // · 0 min".
        walk(me, "COMPLETED", ravi).apply { addProperty("distance", 1200) }
        walk(me, "CANCELLED", ravi)
        val tab = openFromWalkingPage("My walks", WalksTabActivity::class.java)
        // The walk on now is listed once, though the backend's upcoming walks hold it too.
        waitFor { listOf("UPCOMING", "ONGOING").all { tab.walkViewModel.getWalksByStatus(it, null, null).value != null } }
        // The walk on now comes from both the ongoing and the upcoming queries, and this count of
        // 1 shows it is drawn once.
        assertEquals(1, compose.onAllNodesWithText("Walker: Meera").fetchSemanticsNodes().size)
        compose.waitUntil(5000) { compose.onAllNodesWithText("Walker: Ravi").fetchSemanticsNodes().isNotEmpty() }
        // Each tab name switches the list to that status. The tabs are checked in turn: completed
        // rows show distance and time, and cancelled rows offer support.
        compose.onNodeWithText("Completed").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("1200 m · 0 min").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Cancelled").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Contact support").fetchSemanticsNodes().isNotEmpty() }

        // The upcoming walk's row opens its sheet, which cancels it.
        compose.onAllNodesWithText("Upcoming")[0].performClick()
        compose.onNodeWithText("Walker: Ravi").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Cancel walk").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Cancel walk").performClick()
        // Cancelling takes two taps, the sheet's "Cancel walk" and then the confirming "Yes,
        // cancel".
        compose.onNodeWithText("Yes, cancel").performClick()
        waitFor { backend.store.get("walkingSessions", upcoming["id"].asString)!!["status"].asString == "CANCELLED" }
    }

    @Test
    fun anOngoingWalkOpensItsLiveMapWithTheWalkerTheSafetyNotesAndTheirChatAndEndsInItsRating() {
        val me = signIn()["id"].asString
        val meera = walker("Meera")
        val walk = walk(me, "ONGOING", meera)
        // This is the live document the map screen listens to, keyed by the session id. Its three
        // points make a route longer than two points, and its distance of 240 is what the map
        // shows as "240 m".
        val live = FirebaseFirestore.getInstance().collection("walksData").document(walk["id"].asString)
        live.set(mapOf(
            "locs" to listOf(GeoPoint(12.97, 77.59), GeoPoint(12.971, 77.591), GeoPoint(12.972, 77.592)), "distance" to 240L, "timer" to "00:05", "walkStatus" to "ONGOING", "timeStamp" to 1L))
        // My plan lists the walk on now among the upcoming ones; its row opens the live map.
        val plans = openMyPlan().supportFragmentManager.fragments.filterIsInstance<PlansFragment>().single()
        waitFor { plans.scheduledWalkAdapter.itemCount == 1 }
        plans.binding.walksList.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row does not open the map itself here. The test checks the started intent's walkId,
        // then launches the map with that same intent.
        val opened = nextStartedActivity()!!
        assertEquals(walk["id"].asString, opened.getStringExtra("walkId"))
        val map = launch(MapsActivity::class.java, opened).get()
        // The walker name is filled in once the session loads, so the wait comes before any other
        // check.
        waitFor { map.binding.walkerName.text.toString() == "Meera" }
        // A route of more than two points draws its start marker from the walker view, laid out by then.
        assertEquals("240 m", map.binding.bioText.text.toString())
        map.binding.safetyButton.performClick()
        // The safety button opens a Compose sheet of safety notes, waited on by one of its lines.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Offer a glass of water").fetchSemanticsNodes().isNotEmpty() }

        map.binding.chatButton.performClick()
        // The chat intent is started after the button's work runs, so the test waits for it to be
        // queued.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chat = nextStartedActivity()!!
        assertEquals(MainChatActivity::class.java.name, chat.component?.className)
        // The chat group id joins the user id and the walker id with an underscore, in that order.
        assertEquals("${me}_${meera["id"].asString}", chat.getStringExtra("groupId"))

        // The walker ends the walk: its live document goes, and the map hands over to the rating.
        walk.addProperty("status", "COMPLETED")
        // Deleting the live document is what the map reacts to. Marking the walk COMPLETED first
        // means the session reads as done when the map looks it up.
        live.delete()
        waitFor { map.isFinishing }
        // The rating screen gets the session id under "sessionId", the same key
        // FeedbackDogWalkingActivity is launched with in the rating test.
        val rating = nextStartedActivity()!!
        assertEquals(FeedbackDogWalkingActivity::class.java.name, rating.component?.className)
        assertEquals(walk["id"].asString, rating.getStringExtra("sessionId"))
    }

    private fun submit() {
        // Submit sits below the first screen of the scrollable form, so the form is scrolled until
        // Submit is composed before it is clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Submit"))
        compose.onNodeWithText("Submit").performClick()
    }

    @Test
    fun aWalkIsRatedOnlyOnceAStarIsPicked() {
        val me = signIn()["id"].asString
        val walk = walk(me, "COMPLETED", walker("Ravi"))
        val feedback = launch(FeedbackDogWalkingActivity::class.java,
            Intent(app, FeedbackDogWalkingActivity::class.java).putExtra("sessionId", walk["id"].asString)).get()
        submit()
        // With no star picked, submitting only shows this toast, and no request path ending in
        // "/feedback" reaches the backend.
        assertEquals("Please select a rating", ShadowToast.getTextOfLatestToast())
        assertFalse(backend.requests.any { it.endsWith("/feedback") })
        // Sets the rating state the stars would set, so the second submit goes through.
        feedback.ratingState.value = 5f
        submit()
        waitFor { feedback.isFinishing }
        // The backend stores the rating under the session's "feedback" object, and 5f must come
        // back as exactly 5.0.
        assertEquals(5.0, backend.store.get("walkingSessions", walk["id"].asString)!!.getAsJsonObject("feedback")["rating"].asDouble, 0.0)
    }

    @Test
    fun aWalkTrackedAloneIsSavedAndShared() {
        val me = signIn()
        // The pet picker reads the user from the "USER" preference. So the pet is added to the
        // signed-in JSON, and that JSON is written back with commit before the picker starts.
        me.add("petProfiles", JsonArray().apply { add(JsonObject().apply { addProperty("id", "pet-1"); addProperty("name", "Bruno") }) })
        prefs.edit().putString("USER", me.toString()).commit()
        // Tracking needs fine location, so it is granted before the picker or the map starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        val picker = launch(SelectPetSelfWalk::class.java).get()
        (picker.binding.itemList.laidOut().findViewHolderForAdapterPosition(0) as PetForWalkAdapter.PetViewHolder).binding.selectPetButton.performClick()
        picker.binding.actionButton.performClick()
        val start = nextStartedActivity()!!
        assertEquals("pet-1", start.getStringExtra("petId"))

        val map = launch(MapsActivity::class.java, start).get()
        // One polyline of two points 0.01 degrees of latitude apart, which is about 1.1 km. That
        // is why the saved distance must be above 1000.
        TrackingService.pathPoints.value = mutableListOf(mutableListOf(LatLng(12.97, 77.59), LatLng(12.98, 77.59)))
        map.binding.stopButton.performClick()
        // Stopping sets mapsResult before the map asks for its snapshot, so the callback is only
        // sent after this.
        waitFor { map.mapsResult != null }
        // The map's own snapshot callback, as GoogleMap.snapshot calls it once the tiles are drawn.
        CallbackDispatcher2(map, 4).onSnapshotReady(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        // The self walk is saved only after the snapshot arrives.
        waitFor { backend.store.all("walkingSessions").isNotEmpty() }
        val saved = backend.store.all("walkingSessions").single()
        assertTrue(saved["distance"].asInt > 1000)
        assertEquals("pet-1", saved.getAsJsonArray("pets")[0].asJsonObject["id"].asString)
        var share: Intent? = null
        // Drains the queue of started intents until the share screen's intent is found, dropping
        // any started before it. It keeps polling until that intent turns up.
        waitFor { share = generateSequence { nextStartedActivity() }.firstOrNull { it.component?.className == ShareSelfWalkActivity::class.java.name }; share != null }

        // Sharing draws the walk's card into a picture, uploads it and posts it to the feed.
        val sharing = launch(ShareSelfWalkActivity::class.java, share!!).get()
        sharing.binding.shareBtn.performClick()
        waitFor { backend.store.all("posts").isNotEmpty() }
        // The shared post is the only one in the store, and its type marks it as a self walk.
        assertEquals("SELFWALK", backend.store.all("posts").single()["postType"].asString)
        waitFor { sharing.isFinishing }
    }

    @Test
    fun myPlanShowsItsEmptyNoteOnlyWhileNoWalkIsUpcoming() {
        val me = signIn()["id"].asString
        val plans = openMyPlan().supportFragmentManager.fragments.filterIsInstance<PlansFragment>().single()
        // With no session in the store, My plan shows its empty view and hides the list.
        waitFor { plans.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, plans.binding.walksList.visibility)
        walk(me, "UPCOMING", walker("Ravi"))
        // The fragment does not see the new session on its own, so the test asks it to reload.
        plans.refreshWalks()
        waitFor { plans.scheduledWalkAdapter.itemCount == 1 }
        assertEquals(View.GONE, plans.binding.emptyView.visibility)
        assertEquals(View.VISIBLE, plans.binding.walksList.visibility)
    }

    @Test
    fun pausingATrackedWalkStopsItsLocationUpdates() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only the service is built and created. No activity binds to it, and commands are sent by
        // calling onStartCommand directly.
        val service = org.robolectric.Robolectric.buildService(TrackingService::class.java).create().get()
        // No Play services here: the client only notes which of its calls the service makes.
        val calls = mutableListOf<String>()
        // Each call on this client adds its method name to calls and returns a Task already
        // completed with null.
        service.fusedLocationProviderClient = Proxy.newProxyInstance(TrackingService::class.java.classLoader,
            arrayOf(com.google.android.gms.location.FusedLocationProviderClient::class.java)) { _, method, _ ->
            calls += method.name; com.google.android.gms.tasks.Tasks.forResult(null)
        }
            as com.google.android.gms.location.FusedLocationProviderClient
        // Sends the action with flags 0 and start id 1, as a start request would.
        fun send(action: String) = service.onStartCommand(Intent(app, TrackingService::class.java).setAction(action), 0, 1)
        send("ACTION_START_OR_RESUME_SERVICE")
        waitFor { "requestLocationUpdates" in calls }
        // Only the calls made by the pause itself are kept.
        calls.clear()
        send("ACTION_PAUSE_SERVICE")
        // Runs anything the pause posted to the main looper before the calls are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing must make exactly one client call, removeLocationUpdates, and no new request.
        assertEquals(listOf("removeLocationUpdates"), calls)
    }
}
