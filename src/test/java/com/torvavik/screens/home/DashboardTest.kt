/*
 * Checks what the home dashboard builds from the backend. Tests seed priority banners, UI sections
 * keyed to the user's id, walking sessions and reminders. They launch the home screen and wait for
 * the texts those rows produce, then check that a tap starts the right activity with the right
 * extras. Both tests run at a phone height, so sections below the header are laid out and
 * composed.
 */
package com.torvavik.screens.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.splash.RoutingActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The home dashboard's job: the user's banners and sections, from the backend, on the tab the start opens. */
class DashboardTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The device plays the sound of the first login's coins. */
    @Before
    fun playSounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }

    /**
     * True once at least one node with exactly this text is composed.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** On a phone's height, so that the sections below the header and banner are laid out. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDashboardShowsMyBannersAndSectionsAndAWalkOpensMyWalks() {
        val me = signIn()["id"].asString
        // An ORDER banner with one line item. It shows as "Buy It Again" with its price "Rs 299".
        backend.store.insert("priorityBanners", JsonObject().apply {
            addProperty("userId", me)
            addProperty("type", "ORDER")
            add("lineItems", JsonArray().apply { add(JsonObject().apply { addProperty("price", "Rs 299"); addProperty("productId", 42) }) })
        }, "id")
        // Sections are tied to a user through "section", which holds the user id. The
        // QUICK_ACTIONS section lists one DOG_WALKING entry.
        backend.store.insert("uiSections", JsonObject().apply {
            addProperty("section", me)
            addProperty("type", "QUICK_ACTIONS")
            addProperty("isVisible", true)
            add("subSections", JsonArray().apply { add(JsonObject().apply { addProperty("type", "DOG_WALKING") }) })
        }, "id")
        backend.store.insert("uiSections", JsonObject().apply {
            addProperty("section", me)
            addProperty("type", "EVENTS")
            addProperty("isVisible", true)
            add("data", JsonArray().apply { add(JsonObject().apply { addProperty("id", "event-1"); addProperty("title", "Puppy meetup") }) })
        }, "id")
        // An upcoming session one day ahead whose walker has only a name. The dashboard shows it
        // as "Walk with" followed by that name.
        backend.store.insert("walkingSessions", JsonObject().apply {
            addProperty("status", "UPCOMING")
            addProperty("scheduledAt", System.currentTimeMillis() + 86_400_000L)
            add("user", JsonObject().apply { addProperty("id", me) })
            add("walker", JsonObject().apply { addProperty("name", "Ravi") })
        }, "id")

        // The routing screen starts the home screen. The intent it started is launched, so home
        // receives whatever extras routing set.
        launch(RoutingActivity::class.java)
        launch(HomeActivity::class.java, nextStartedActivity()!!)
        waitFor { shown("Buy It Again") && shown("Puppy meetup") && shown("Walk with Ravi") }
        compose.onNodeWithText("Rs 299").assertExists()
        // Empties the queue of started intents, so the next one read is the one the tap starts.
        while (nextStartedActivity() != null) Unit
        compose.onNodeWithText("Walk with Ravi").performClick()
        assertEquals(WalksTabActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    /** A walking plan's banner within a week of its end asks for renewal; reminders show the earliest of each name, three at most. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPlanEndingThisWeekAsksForRenewalAndRemindersShowTheEarliestOfThreeNames() {
        val me = signIn()
        me.add("petProfiles", JsonArray().apply { add(JsonObject().apply { addProperty("id", "pet-1") }) })
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        backend.store.insert("priorityBanners", JsonObject().apply {
            addProperty("id", "sub-1")
            addProperty("userId", me["id"].asString)
            // The plan ends 3 days from now, inside a week, so the banner reads "Expiring in 3
            // days" and offers renewal.
            addProperty("end", now + 3 * day)
            add("plan", JsonObject().apply { addProperty("name", "Walks") })
        }, "id")
        backend.store.insert("uiSections", JsonObject().apply {
            addProperty("section", me["id"].asString)
            addProperty("type", "REMINDERS")
            addProperty("isVisible", true)
        }, "id")
        // Five reminders for four names, Deworming due at days 1 and 3. The earliest per name
        // gives Deworming (day 1), Vaccine (2), Bath (4) and Nails (5). With three at most, Nails
        // is left out and Deworming shows once.
        listOf("Deworming" to 1, "Vaccine" to 2, "Deworming" to 3, "Bath" to 4, "Nails" to 5).forEach { (name, inDays) ->
            backend.store.insert("reminders", JsonObject().apply {
                addProperty("name", name)
                addProperty("petId", "pet-1")
                addProperty("dateTime", now + inDays * day)
            }, "id")
        }

        launch(HomeActivity::class.java)
        waitFor { shown("Expiring in 3 days") && shown("Bath") }
        assertEquals(1, compose.onAllNodesWithText("Deworming").fetchSemanticsNodes().size)
        assertFalse(shown("Nails"))
        while (nextStartedActivity() != null) Unit
        compose.onNodeWithText("Renew Now").performClick()
        val renew = nextStartedActivity()!!
        assertEquals(SubscriberPlans::class.java.name, renew.component!!.className)
        // Renewal passes the banner's own id, so SubscriberPlans gets "sub-1" under
        // "subscriptionId".
        assertEquals("sub-1", renew.getStringExtra("subscriptionId"))
    }
}
