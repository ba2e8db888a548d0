/*
 * Drives the app's entry screens on Robolectric with AppTest's helpers and checks where each one
 * sends the user. StartTest starts RoutingActivity or MainActivity with or without a stored user,
 * then reads the next started intent, the shared preferences and Firestore. LoginScreenTest adds
 * an empty Compose rule so it can find and press nodes in whatever activity launch or follow
 * brought up. nextStartedActivity hands out started intents one at a time, so an intent left
 * unread by one step is the one the next call returns. The last test goes from routing through
 * login and the code check to each home tab using real touches.
 */
package com.torvavik.screens.splash

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.BriviTia.EmailBlockerActivity
import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.home.PetsData
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.login.ui.MainActivity
import com.torvavik.screens.login.ui.VerifyOtpActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Base64
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.viewpager2.widget.ViewPager2
import com.app.sploot.R
import com.google.gson.JsonObject
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/** The start's jobs: routing, the login screen, logging out and the start-up initializers. */
class StartTest : AppTest() {

    @Test
    fun signedOutUserIsRoutedToLogin() {
        // launch(...).get() returns the activity itself, so isFinishing can show that routing
        // closed itself after handing off to login.
        val routing = launch(RoutingActivity::class.java).get()
        assertEquals(MainActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        assertTrue(routing.isFinishing)
    }

    @Test
    fun signedInUserIsRoutedHome() {
        signIn(phoneNumber = "9876543210")
        launch(RoutingActivity::class.java)
        val next = nextStartedActivity()!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The extra is read with a false default, so this fails whether firstLogin is missing or
        // false.
        assertTrue(next.getBooleanExtra("firstLogin", false))
    }

    @Test
    fun showTrackingActionOpensOnlyTheTrackingScreen() {
        signIn(phoneNumber = "9876543210")
        launch(RoutingActivity::class.java, Intent(app, RoutingActivity::class.java).setAction("ACTION_SHOW_TRACKING_ACTIVITY"))
        // generateSequence keeps taking started intents until nextStartedActivity returns null, so
        // the list equality proves the tracking screen was the only one started, with nothing
        // before or after it.
        val started = generateSequence { nextStartedActivity() }.map { it.component!!.className }.toList()
        assertEquals(listOf(MapsActivity::class.java.name), started)
    }

    @Test
    fun userWithoutPhoneNumberIsLoggedOut() {
        // An empty phone number must send the user to login and remove the stored USER entry, not
        // route them home.
        signIn(phoneNumber = "")
        launch(RoutingActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        assertNull(prefs.getString("USER", null))
    }

    @Test
    fun logoutClearsTheUserKeepsBaseUrlAndDeletesTheDevice() {
        val user = signIn()
        // Seeds two entries logout has to drop, and a device document whose key joins the user id
        // and the FCM token with an underscore: id u1 and token fcm-1 give u1_fcm-1.
        prefs.edit().putString("FCM_TOKEN", "fcm-1").putBoolean("referral_connection", true).commit()
        val device = FirebaseFirestore.getInstance().collection("userDevices").document("${user["id"].asString}_fcm-1")
        device.set(mapOf("userId" to user["id"].asString, "fcmToken" to "fcm-1"))
        val activity = launch(MainActivity::class.java).get()

        activity.onLogout()

        // Comparing the whole key set proves that every entry except baseUrl was removed,
        // FCM_TOKEN and referral_connection included.
        assertEquals(setOf("baseUrl"), prefs.all.keys)
        assertEquals(backend.baseUrl, prefs.getString("baseUrl", null))
        // result is read straight off the task, so this expects the delete to be complete when get
        // returns.
        assertFalse(device.get().result.exists())
        assertEquals(MainActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startUpCreatesChannelsAndCopiesRemoteConfig() {
        // Remote-config values come in as system properties with the remoteconfig. prefix, and
        // start-up must copy them into prefs under the bare key.
        System.setProperty("remoteconfig.tabToOpen", "shop")
        System.setProperty("remoteconfig.isCODEnabled", "true")
        try {
            launch(MainActivity::class.java)
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            assertNotNull(manager.getNotificationChannel("torvavik"))
            assertNotNull(manager.getNotificationChannel("chat_channel_id"))
            assertEquals("shop", prefs.getString("tabToOpen", null))
            assertTrue(prefs.getBoolean("isCODEnabled", false))
            assertEquals(backend.baseUrl, prefs.getString("baseUrl", null))
        } finally {
            System.clearProperty("remoteconfig.tabToOpen")
            System.clearProperty("remoteconfig.isCODEnabled")
        }
    }
}

/** The login screen opens, sends a complete mobile number on to the code screen, and signs in with Google. */
class LoginScreenTest : AppTest() {
    /**
     * An empty rule starts no activity itself; it finds nodes in the activities that launch or
     * follow bring up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun loginScreenSendsTheNumberToTheOtpScreen() {
        launch(MainActivity::class.java)
        compose.onNodeWithText("Welcome to Torvavik").assertExists()
        compose.onNodeWithText("Send OTP").assertIsNotEnabled()
        // The typed number contains a space, yet the code screen receives the ten digits
        // 9876543210, so the space must be removed before sending.
        compose.onNodeWithText("Mobile number").performTextInput("98765 43210")
        compose.onNodeWithText("Send OTP").assertIsEnabled().performClick()
        val next = nextStartedActivity()!!
        assertEquals(VerifyOtpActivity::class.java.name, next.component!!.className)
        assertEquals("9876543210", next.getStringExtra("phoneNumber"))
    }

    @Test
    fun aGoogleAccountWithoutAPhoneSignsInAndGoesOnToTheEmailGate() {
        val screen = launch(MainActivity::class.java).get()
        compose.onNodeWithText("Continue with Google").performClick()
        // The Google button starts the account chooser for a result; the next line checks that the
        // same intent heads the started queue and consumes it, so the later nextStartedActivity
        // sees what sign-in starts.
        val chooser = shadowOf(screen).nextStartedActivityForResult
        assertEquals(chooser.intent, nextStartedActivity())
        // The account chooser answers as the host would: an account whose ID token names its e-mail.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"asha@example.org\"}".toByteArray())
        // Long.MAX_VALUE / 1000 stays far in the future whether it is read as seconds or
        // multiplied back by 1000 into milliseconds, which still fits in a Long.
        val account = GoogleSignInAccount.zab("{\"id\":\"1\",\"tokenId\":\"h.$claims.s\",\"email\":\"asha@example.org\"," +
            "\"expirationTime\":\"${Long.MAX_VALUE / 1000}\",\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}")
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Sign-in completes asynchronously, so the test polls with peek, which leaves the intent
        // in place for the next line to take.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = nextStartedActivity()!!
        assertEquals(EmailBlockerActivity::class.java.name, next.component!!.className)
        assertEquals("asha@example.org", next.getStringExtra(EmailBlockerActivity.EXTRA_EMAIL))
        // single() fails unless sign-in created exactly one user, and that user carries the
        // account's e-mail.
        assertEquals("asha@example.org", backend.store.all("users").single()["email"].asString)
        assertTrue(prefs.getString("TOKEN", null)!!.contains("access-"))
    }

    /** Fails unless [view] is more than 0 px, lies inside its window and a touch at its centre reaches it. */
    private fun touch(view: View) {
        // getLocationInWindow gives coordinates relative to the root view, so the bounds check and
        // the touch both use that view's frame.
        val window = view.rootView
        val at = IntArray(2).also(view::getLocationInWindow)
        // The failure message names the view's resource entry, position and size; a view at (20,
        // 600) sized 100x48 passes only if the window is at least 120 wide and 648 tall.
        assertTrue("${view.resources.getResourceEntryName(view.id)} at ${at.toList()}, ${view.width}x${view.height} px", view.isShown &&
            view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
        // Down and up share one timestamp and land on the centre, (70, 624) for the view above,
        // and go through the root view as a real tap would.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        // Idling the main looper runs any click work the tap posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fails unless [node] is more than 0 px and lies inside its screen's root (above a bottom bar), then taps its centre. */
    private fun touch(node: SemanticsNodeInteraction) {
        val bounds = node.fetchSemanticsNode().boundsInRoot
        // Following parent links to the top node gives the root's bounds, which frame the check
        // below.
        val root = generateSequence(node.fetchSemanticsNode()) { it.parent }.last().boundsInRoot
        assertTrue("$bounds in $root", bounds.width > 0 && bounds.height > 0 && bounds.left >= root.left &&
            bounds.top >= root.top && bounds.right <= root.right && bounds.bottom <= root.bottom)
        node.performTouchInput { click() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On a phone of 360x740 dp a user signs in by touch and reaches each home tab, its settings and a shortcut. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp")
    fun onAPhoneTheWayFromTheStartToEachHomeTabIsOnScreenAndTakesTouches() {
        // Makes ShadowMediaPlayer report a 500 ms duration and no preparation delay for any media
        // it plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // The stored user has the phone number typed below and a finished onboarding, so the
        // verified code leads to home.
        backend.store.insert("users", JsonObject().apply {
            addProperty("phoneNumber", "9876543210"); addProperty("name", "Asha"); addProperty("onboardComplete", true)
        }, "id")
        FirebaseFirestore.getInstance().collection("appContent").document("expertPanel").set(mapOf("experts" to emptyList<Any>()))
        launch(RoutingActivity::class.java)
        follow(MainActivity::class.java)
        touch(compose.onNodeWithText("Mobile number"))
        compose.onNodeWithText("Mobile number").performTextInput("9876543210")
        touch(compose.onNodeWithText("Send OTP"))

        val otp = follow(VerifyOtpActivity::class.java).get()
        // The backend records the code under the phone number only after the request arrives, so
        // the test waits for it and then types it as a user would.
        waitFor { backend.store.get("otps", "9876543210") != null }
        touch(otp.binding.otpInput)
        assertTrue(otp.binding.otpInput.isFocused)
        otp.binding.otpInput.setText(backend.store.get("otps", "9876543210")!!["otp"].asString)
        touch(otp.binding.verifyButton)
        waitFor { otp.isFinishing }

        val home = follow(HomeActivity::class.java).get()
        // The home screen shows a "Let's start" prompt that has to be tapped away before the tabs
        // can be touched.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Let's start").fetchSemanticsNodes().isNotEmpty() }
        touch(compose.onNodeWithText("Let's start"))
        assertTrue(compose.onAllNodesWithText("Let's start").fetchSemanticsNodes().isEmpty())
        val pager = home.requireViewById<ViewPager2>(R.id.view_pager)
        // Each tab's page index follows from (page + 1) % 4: learn 1, community 2, market 3, and
        // home wraps to 0.
        for ((page, tab) in listOf(R.id.learn, R.id.community, R.id.market, R.id.home).withIndex()) {
            touch(home.requireViewById(tab))
            assertEquals((page + 1) % 4, pager.currentItem)
            // On the community tab the settings icon is tapped; the line after the loop checks
            // that this opened SettingInProfile.
            if (tab == R.id.community) touch(compose.onNodeWithContentDescription("Settings"))
        }
        started(compose, SettingInProfile::class.java)
        touch(compose.onNodeWithText("My pets"))
        started(compose, PetsData::class.java)
    }
}
