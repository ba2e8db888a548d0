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

/** The start's jobs: routing, the login screen, logging out and the start-up initializers. */
class StartTest : AppTest() {

    @Test
    fun signedOutUserIsRoutedToLogin() {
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
        assertTrue(next.getBooleanExtra("firstLogin", false))
    }

    @Test
    fun userWithoutPhoneNumberIsLoggedOut() {
        signIn(phoneNumber = "")
        launch(RoutingActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        assertNull(prefs.getString("USER", null))
    }

    @Test
    fun logoutClearsTheUserKeepsBaseUrlAndDeletesTheDevice() {
        val user = signIn()
        prefs.edit().putString("FCM_TOKEN", "fcm-1").putBoolean("referral_connection", true).commit()
        val device = FirebaseFirestore.getInstance().collection("userDevices").document("${user["id"].asString}_fcm-1")
        device.set(mapOf("userId" to user["id"].asString, "fcmToken" to "fcm-1"))
        val activity = launch(MainActivity::class.java).get()

        activity.onLogout()

        assertEquals(setOf("baseUrl"), prefs.all.keys)
        assertEquals(backend.baseUrl, prefs.getString("baseUrl", null))
        assertFalse(device.get().result.exists())
        assertEquals(MainActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startUpCreatesChannelsAndCopiesRemoteConfig() {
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
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun loginScreenSendsTheNumberToTheOtpScreen() {
        launch(MainActivity::class.java)
        compose.onNodeWithText("Welcome to Torvavik").assertExists()
        compose.onNodeWithText("Send OTP").assertIsNotEnabled()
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
        val chooser = shadowOf(screen).nextStartedActivityForResult
        assertEquals(chooser.intent, nextStartedActivity())
        // The account chooser answers as the host would: an account whose ID token names its e-mail.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"asha@example.org\"}".toByteArray())
        val account = GoogleSignInAccount.zab("{\"id\":\"1\",\"tokenId\":\"h.$claims.s\",\"email\":\"asha@example.org\"," +
            "\"expirationTime\":\"${Long.MAX_VALUE / 1000}\",\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}")
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = nextStartedActivity()!!
        assertEquals(EmailBlockerActivity::class.java.name, next.component!!.className)
        assertEquals("asha@example.org", next.getStringExtra(EmailBlockerActivity.EXTRA_EMAIL))
        assertEquals("asha@example.org", backend.store.all("users").single()["email"].asString)
        assertTrue(prefs.getString("TOKEN", null)!!.contains("access-"))
    }
}
