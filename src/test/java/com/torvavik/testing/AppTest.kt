package com.torvavik.testing

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.app.sploot.R
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.StubBackend
import kotlin.coroutines.ContinuationInterceptor

/**
 * Base of the app's tests: each test gets its own StubBackend, and its URL is stored as the app's
 * `baseUrl` setting (and as Remote Config's baseUrl, which the start copies over it) before any
 * screen starts, so the app's Retrofit clients talk to it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: StubBackend

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The app's settings file (app/util3/SharedPrefs.kt). */
    val prefs: SharedPreferences get() = app.getSharedPreferences("torvavik_shared_pref", Context.MODE_PRIVATE)

    @Before
    fun startBackend() {
        backend = StubBackend()
        System.setProperty("remoteconfig.baseUrl", backend.baseUrl)
        prefs.edit().putString("baseUrl", backend.baseUrl).commit()
        // Robolectric, the app's host here, doesn't start the manifest's providers as Android does:
        // the start-up initializers run through androidx.startup's provider, so it is set up here,
        // each test being a fresh process (Robolectric keeps statics: AppInitializer's is dropped).
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Robolectric binds every service with a null binder; Firebase Sessions' service (disabled in its own manifest) then
        // fails on a background thread, so it is unbindable here as on a device.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.app.sploot.androidx-startup")
        // Compose keeps its main dispatcher in a static; when Robolectric empties the main looper between tests it can
        // drop that dispatcher's pending post with its "scheduled" mark still set, and no later test's paged list loads.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        AndroidUiDispatcher::class.java.getDeclaredField("scheduledTrampolineDispatch").apply { isAccessible = true }.setBoolean(dispatcher, false)
    }

    @After
    fun stopBackend() {
        backend.close()
        System.clearProperty("remoteconfig.baseUrl")
        System.clearProperty("remoteconfig.shopWalkingGroomingImages")
    }

    /**
     * Leaves the app signed in, as a finished login does: the user (kept in the backend too) under
     * USER and its token under TOKEN. Returns the stored user.
     */
    fun signIn(phoneNumber: String = "9876543210", name: String = "Asha"): JsonObject {
        val user = backend.store.insert("users", JsonObject().apply {
            addProperty("phoneNumber", phoneNumber)
            addProperty("name", name)
        }, "id")
        val token = JsonObject().apply {
            addProperty("authToken", "token-" + user["id"].asString)
            addProperty("token_type", "bearer")
        }
        prefs.edit().putString("USER", user.toString()).putString("TOKEN", token.toString()).commit()
        return user
    }

    /** Starts the activity of [intent] and brings it to the resumed state. */
    fun <A : Activity> launch(activityClass: Class<A>, intent: Intent = Intent(app, activityClass)): ActivityController<A> =
        Robolectric.buildActivity(activityClass, intent).setup().also { shadowOf(android.os.Looper.getMainLooper()).idle() }

    /** The next activity the app started, or null. */
    fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    /** Opens the app as a signed-in user does: RoutingActivity, then the HomeActivity it starts. */
    fun startHome(): ActivityController<Activity> {
        // A first login shows the coins intro, which plays the coin sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        launch(Class.forName("com.torvavik.screens.splash.RoutingActivity") as Class<Activity>)
        return follow(Class.forName("com.torvavik.screens.home.ui.HomeActivity") as Class<Activity>)
    }

    /** Opens the started app's community tab (its expert panel reads the content document that every install has). */
    fun openCommunity(): Activity {
        FirebaseFirestore.getInstance().collection("appContent").document("expertPanel").set(mapOf("experts" to emptyList<Any>()))
        return startHome().get().also { it.requireViewById<View>(R.id.community).performClick() }
    }

    /**
     * Opens the started app's market tab, whose services section (as Remote Config names its tiles) leads to the
     * walking and grooming pages and the listings, and taps the tile [title] ("Dog walking", "Grooming", "All services",
     * or one of the listing [categories]).
     */
    fun openServiceTile(compose: ComposeTestRule, title: String, categories: JsonArray = JsonArray()) {
        System.setProperty("remoteconfig.shopWalkingGroomingImages", """{"walkingImg":{"title":"Dog walking"},
            "groomingImg":{"title":"Grooming"},"viewAllImgServices":{"title":"All services"},"viewAllImgProducts":{"title":"All products"}}""")
        backend.store.insert("shopSections", JsonObject().apply {
            addProperty("type", "BUSINESS_LISTING_CATEGORIES"); addProperty("title", "Services"); addProperty("isVisible", true)
            add("businessListingsCategories", categories)
        }, "id")
        startHome().get().requireViewById<View>(R.id.market).performClick()
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(title).performClick()
    }

    /** Waits until the taps so far have started [activity] and returns its intent. */
    fun started(compose: ComposeTestRule, activity: Class<*>): Intent {
        var intent: Intent? = null
        compose.waitUntil(5000) {
            shadowOf(Looper.getMainLooper()).idle()
            intent = generateSequence { nextStartedActivity() }.firstOrNull { it.component?.className == activity.name }
            intent != null
        }
        return intent!!
    }

    /** Opens the settings hub from the community tab's top bar and scrolls its list to [item]. */
    fun openSettings(compose: ComposeTestRule, item: String) {
        openCommunity()
        compose.waitUntil(5000) { compose.onAllNodes(hasContentDescription("Settings")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("Settings")).performClick()
        follow(SettingInProfile::class.java)
        // The settings list (the first), not the community tab's, whose top bar holds the settings icon.
        val settings = hasScrollToIndexAction() and !hasAnyDescendant(hasContentDescription("Settings"))
        compose.waitUntil(5000) { compose.onAllNodes(settings).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(settings).onFirst().performScrollToNode(hasText(item))
    }

    /** Starts the screen that the taps so far opened: the first started intent for [activityClass]. */
    fun <A : Activity> follow(activityClass: Class<A>): ActivityController<A> =
        launch(activityClass, generateSequence { nextStartedActivity() }.first { it.component?.className == activityClass.name })

    /** Runs what the main thread was posted until [condition] holds, for about five seconds. */
    open fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }
}
