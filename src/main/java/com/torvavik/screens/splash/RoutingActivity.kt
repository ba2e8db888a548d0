/*
 * Serves as the launch router. It installs the splash screen, may open the tracking map, fetches
 * the install referrer until it succeeds once, and then either sends a user with a stored phone
 * number home or logs them out. The user is parsed lazily from a JSON string under the "USER"
 * preference. The "referral_connection" flag is stored only by a successful referrer callback.
 */
package com.torvavik.screens.splash

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.di.BaseActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.home.ui.HomeActivity
import com.webengage.sdk.android.User
import org.json.JSONObject
import referral.InstallReferrerHelper
import referral.ReferrerCallback
import referral.ReferrerStateListener
import app.util3.AppUtils

class RoutingActivity : BaseActivity() {

    /**
     * Resolves to null when the stored string is missing, empty or blank, or when parsing throws;
     * a parse failure is reported before null is returned.
     */
    private val userModel by lazy {
        val userStr = sharedPref.preferences.getString("USER", null)
        if(!userStr.isNullOrEmpty() && userStr.isNotBlank()) {
            try {
                val json = JsonParser.parseString(userStr)
                Gson().fromJson(json, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }else{
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen picks the API 31+ or the older splash screen itself.
        val mainCondition = AlwaysTrueCondition
        installSplashScreen()
        // super.onCreate stays after the splash screen is installed. Keep this order.
        super.onCreate(savedInstanceState)

        // Starting the map screen does not return early, so the referrer and routing steps below
        // still run for this action.
        if(intent?.action == "ACTION_SHOW_TRACKING_ACTIVITY") {
            val i = Intent(this, MapsActivity::class.java)
            startActivity(i)
        }

        // Runs on every launch until onReferrerReceived stores the flag; onFailed and
        // onDisconnected only report and close the connection, so a later launch tries again.
        if (!sharedPref.getBoolean("referral_connection")) {
            val obj = InstallReferrerHelper(this, lifecycleScope)
            val callback = object : ReferrerCallback {
                override fun onFailed() {
                    AppUtils.reportException(Error("Referral Failed"))
                    obj.referrerClient?.endConnection()
                }

                override fun onReferrerReceived(installTime: Long, installRefId: String) {
                    val analytics = analytics
                    val utmProperties = JSONObject().put("utm_source", installRefId)
                    analytics.eventTracker.register(utmProperties)
                    val user: User = analytics.webEngageUser
                    user.setAttribute("utm_source", installRefId)
                    user.setAttribute("appInstallTime", installTime)
                    val firebaseAnalytics: FirebaseAnalytics = analytics.firebaseAnalytics
                    firebaseAnalytics.setUserProperty("utm_source", installRefId)
                    firebaseAnalytics.setUserProperty("appInstallTime", installTime.toString())
                    FirebaseCrashlytics.getInstance().setCustomKey("utm_source", installRefId)
                    FirebaseCrashlytics.getInstance().setCustomKey("appInstallTime", installTime.toString())
                    sharedPref.putBoolean("referral_connection", true)
                }

                override fun onDisconnected() {
                    AppUtils.reportException(Error("Referral Disconnected"))
                    obj.referrerClient?.endConnection()
                }
            }
            // The client is stored on the helper before connecting so the failure callbacks can
            // end that same connection.
            val client = InstallReferrerClient.newBuilder(obj.context).build()
            obj.referrerClient = client
            client.startConnection(ReferrerStateListener(obj, callback))
        }

        val userMobile = userModel?.phoneNumber
        if (!userMobile.isNullOrEmpty()) {
            val i = Intent(this, HomeActivity::class.java)
            i.putExtra("firstLogin", true)
            // For the tracking action home is not started, but finish still runs, so only the map
            // screen opened above remains.
            if (intent?.action != "ACTION_SHOW_TRACKING_ACTIVITY") startActivity(i)
            finish()
        } else {
            run {
                onLogout()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
