/*
 * Drives the notification feature end to end under Robolectric. Each test signs in and seeds the
 * stub backend's store with users, notifications, posts, events, articles or dashboard sections.
 * It then opens a screen and checks what the screen shows, what it writes back to the store or to
 * prefs, and which activity it starts next. Push handling is tested by building the messaging
 * service directly and calling its callbacks. Screens are reached as a user would reach them,
 * through the community tab's top-bar icons or the dashboard's shortcut, with waits that idle the
 * main looper because backend results arrive asynchronously.
 */
package com.torvavik.screens.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import app.search.FeedReportFragment
import app.search.SearchPostsFragment
import com.app.sploot.R
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavik.feature_notification.presentation.manage_notification_screen.ManageNotificationActivity
import com.torvavik.feature_notification.presentation.notification_screen.NotificationActivity
import com.torvavik.notifications.MyFirebaseMessagingService
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.search.SearchActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notifications part's jobs: push, in-app notifications and their settings, search, and the dashboard sections. */
class NotificationsTest : AppTest() {

    /**
     * Created empty because each test launches its own activities; the rule's queries then reach
     * the Compose content of whichever screen is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stores one notification addressed to the receiver's id, so screens that filter by recipient
     * can be checked. Every notification carries the same action URL, which the list-screen test
     * expects back as the URL extra.
     */
    private fun notification(receiver: JsonObject, title: String, createdAt: Long) = backend.store.insert("notifications", JsonObject().apply {
        addProperty("title", title)
        addProperty("body", "Tap to see it")
        add("receiverUserId", receiver["id"])
        addProperty("createdAt", createdAt)
        add("action", JsonObject().apply { addProperty("url", "https://torvavik.example/posts/1"); addProperty("parent", "") })
    }, "id")

    /** Taps the community tab's top-bar icon of [description] once the tab shows. */
    private fun tap(description: String) {
        // Idling the main looper inside the wait lets queued main-thread work, such as the tab's
        // first composition, run between polls; otherwise the icon might not appear within the
        // 5000 ms.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(description).performClick()
    }

    @Test
    fun aPushIsShown() {
        signIn()
        // The service is built and created by Robolectric rather than started by the system, so
        // the test calls its callbacks directly.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // The gcm.n.* keys make the RemoteMessage carry a notification part with this title and
        // body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Walk time"); putString("gcm.n.body", "Bruno is waiting")
        }))
        // single() fails the test unless exactly one notification was posted, and that
        // notification's title must be the message's title.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Walk time", shadowOf(shown).contentTitle)
    }

    @Test
    fun aNewTokenRegistersTheDevice() {
        val me = signIn()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onNewToken("token-42")
        // Registration reaches the backend asynchronously, so the test waits for the devices
        // collection to fill before reading it.
        waitFor { backend.store.all("devices").isNotEmpty() }
        // The device id is the user's id and the token joined by an underscore, as in
        // <id>_token-42. The token is also kept in prefs under FCM_TOKEN.
        assertEquals(me["id"].asString + "_token-42", backend.store.all("devices").single()["id"].asString)
        assertEquals("token-42", prefs.getString("FCM_TOKEN", null))
    }

    @Test
    fun theSdksNewTokenIntentRegistersTheDevice() {
        val me = signIn()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // Delivers the token through an intent with the NEW_TOKEN action and a token extra, and
        // expects the same device registration that onNewToken produces.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-7"))
        waitFor { backend.store.all("devices").isNotEmpty() }
        assertEquals(me["id"].asString + "_token-7", backend.store.all("devices").single()["id"].asString)
    }

    @Test
    fun theNotificationsScreenListsMineAndOpensTheSettings() {
        val me = signIn()
        // A second user also gets a notification, so the list must filter by recipient: New like
        // is mine and shows, while Not for me must not.
        val other = backend.store.insert("users", JsonObject().apply { addProperty("name", "Ravi") }, "id")
        notification(me, "New like", 2L)
        notification(other, "Not for me", 3L)

        openCommunity()
        tap("Notifications")
        follow(NotificationActivity::class.java)
        // Substring matching lets the row hold more text than the title alone.
        compose.waitUntil(5000) { compose.onAllNodesWithText("New like", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("Not for me", substring = true).fetchSemanticsNodes().isEmpty())

        compose.onNodeWithText("New like", substring = true).performClick()
        // Tapping a row starts an activity whose URL extra is the notification's action url.
        assertEquals("https://torvavik.example/posts/1", nextStartedActivity()!!.getStringExtra("URL"))
    }

    /** From the start: the dashboard's "Notifications" shortcut opens the notification centre. */
    private fun openCentre(): NotificationsCenterActivity {
        startHome()
        // The shortcut may be off screen, so the test waits for a scrollable node, scrolls it to
        // the Notifications text and only then clicks.
        compose.waitUntil(5000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Notifications"))
        compose.onNodeWithText("Notifications").performClick()
        return follow(NotificationsCenterActivity::class.java).get()
    }

    @Test
    fun theNotificationCentreListsMine() {
        val me = signIn()
        val other = backend.store.insert("users", JsonObject().apply { addProperty("name", "Ravi") }, "id")
        notification(me, "New like", 2L)
        notification(other, "Not for me", 3L)
        val screen = openCentre()
        // Exactly one row means only the signed-in user's notification was listed. Its title sits
        // in the row's text1 view, and the empty state stays hidden.
        waitFor { screen.binding.notificationsRv.childCount == 1 }
        assertEquals("New like", (screen.binding.notificationsRv.getChildAt(0).findViewById<TextView>(android.R.id.text1)).text.toString())
        assertEquals(View.GONE, screen.binding.emptyNotification.visibility)
    }

    @Test
    fun theNotificationCentreShowsItsEmptyStateWithoutNotifications() {
        signIn()
        val screen = openCentre()
        // Waiting for a non-null value makes the visibility checks run only after the load has
        // answered.
        waitFor { screen.viewModel.notificationsData.value != null }
        assertEquals(View.VISIBLE, screen.binding.emptyNotification.visibility)
        assertEquals(View.GONE, screen.binding.notificationsRv.visibility)
    }

    @Test
    fun turningLikesOnUnmutesThemOnTheAccount() {
        val me = signIn()
        // Both likes and comments start muted, so the test can check that the toggle changes only
        // likes.
        me.add("userNotificationPreferences", JsonObject().apply {
            add("like", JsonObject().apply { addProperty("muted", true) })
            add("comment", JsonObject().apply { addProperty("muted", true) })
        })
        // me.add changes only the local object. Writing it back to USER with commit, which is
        // synchronous, lets the settings screen read the muted preferences when it opens.
        prefs.edit().putString("USER", me.toString()).commit()

        openSettings(compose, "Notifications")
        compose.onNodeWithText("Notifications").performClick()
        follow(ManageNotificationActivity::class.java)
        // The first toggleable node is expected to be the Likes switch; clicking it should save
        // muted=false under like on the stored user.
        compose.onAllNodes(isToggleable())[0].performClick()
        waitFor { backend.store.get("users", me["id"].asString)!!.getAsJsonObject("userNotificationPreferences")?.getAsJsonObject("like")?.get("muted")?.asBoolean == false }
        // Comments must stay muted, showing that the save changes only the toggled preference.
        assertTrue(backend.store.get("users", me["id"].asString)!!.getAsJsonObject("userNotificationPreferences").getAsJsonObject("comment")["muted"].asBoolean)
        // The user is read again once the save has landed, so the screen reopens (from USER) with Likes on.
        waitFor { Gson().fromJson(prefs.getString("USER", null), NewUserModel::class.java).userNotificationPreferences?.like?.muted == false }
    }

    @Test
    fun anEmptySearchFindsPostsPeopleEventsAndArticles() {
        val me = signIn()
        // Seeds one item of each kind an empty search shows: a post by me, an event and an
        // article; me is also the only stored user.
        backend.store.insert("posts", JsonObject().apply {
            addProperty("content", "Our first walk"); addProperty("createdAt", 1L); addProperty("isDeleted", false)
            add("createdBy", JsonObject().apply { add("id", me["id"]); add("name", me["name"]) })
            add("likedBy", JsonArray()); add("bookmarkedBy", JsonArray())
        }, "id")
        backend.store.insert("events", JsonObject().apply { addProperty("title", "Puppy meetup"); addProperty("eventDateTime", 5L) }, "id")
        backend.store.insert("articles", JsonObject().apply { addProperty("title", "Feeding a puppy"); addProperty("redirectUrl", "https://torvavik.example/a") }, "id")

        openCommunity()
        tap("Search")
        val screen = follow(SearchActivity::class.java).get()
        val mix = screen.supportFragmentManager.fragments.filterIsInstance<FeedReportFragment>().single()
        // An empty query fills the mixed fragment's three lists with one item each, and the second
        // container stays hidden while results exist.
        waitFor { mix.articleAdapter.itemCount == 1 && mix.eventsAdapter.itemCount == 1 && mix.usersAdapter.itemCount == 1 }
        assertEquals(View.GONE, mix.binding.secondContainer.visibility)
        val posts = screen.supportFragmentManager.fragments.filterIsInstance<SearchPostsFragment>().single()
        waitFor { posts.pagingAdapter.itemCount == 1 }

        val box = screen.findViewById<EditText>(R.id.searchEt)
        box.setText("meetup")
        // Submitting through the keyboard's search action opens a new search screen that carries
        // the typed text as contentForSearch.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("meetup", nextStartedActivity()!!.getStringExtra("contentForSearch"))
    }

    @Test
    fun aSearchWithoutMatchesShowsNoResults() {
        signIn()
        openCommunity()
        tap("Search")
        val box = follow(SearchActivity::class.java).get().findViewById<EditText>(R.id.searchEt)
        box.setText("zebra")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The submit starts a fresh SearchActivity for the query, and this second follow returns
        // that new screen.
        val screen = follow(SearchActivity::class.java).get()
        val mix = screen.supportFragmentManager.fragments.filterIsInstance<FeedReportFragment>().single()
        // With nothing matching zebra, the post search request is made, the second container turns
        // visible and no users are listed.
        waitFor { backend.requests.contains("GET api/v2/cms/posts/search") && mix.binding.secondContainer.visibility == View.VISIBLE }
        assertEquals(0, mix.usersAdapter.itemCount)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theDashboardShowsThePersonalDashboardSections() {
        signIn()
        // One visible EVENTS section in section PD holding one event; the test passes once that
        // event's title appears on the home screen.
        backend.store.insert("uiSections", JsonObject().apply {
            addProperty("section", "PD"); addProperty("type", "EVENTS"); addProperty("isVisible", true)
            add("data", JsonArray().apply { add(JsonObject().apply { addProperty("id", "event-1"); addProperty("title", "Puppy meetup") }) })
        }, "id")
        startHome()
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Puppy meetup").fetchSemanticsNodes().isNotEmpty() }
    }
}
