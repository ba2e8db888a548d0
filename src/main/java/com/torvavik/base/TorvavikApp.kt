package com.torvavik.base

import android.content.SharedPreferences
import app.di.HiltApplication
import app.home.data.AppsFlyerData
import app.util3.AnalyticsTracker
import app.util3.AppUtils.logDebug
import app.util3.SharedPrefs
import com.cometchat.pro.core.CometChat
import com.google.gson.Gson
import com.torvavik.model.user.NewUserModel

/**
 * The application. HiltApplication.onCreate injects the two fields below through AppComponent2
 * before anything else runs; the initializers named in the manifest run before onCreate.
 */
class TorvavikApp : HiltApplication() {

    lateinit var sharedPrefManager: SharedPrefs

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreate() {
        super.onCreate()
        loginChat()
        sharedPrefManager.prefs.registerOnSharedPreferenceChangeListener(userListener)
        stableState = true
    }

    /** Logs in again whenever a login stores the user. Held here: preferences keep listeners weakly. */
    private val userListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == "USER") loginChat() }

    /** The chat screens run on the signed-in user's chat login. */
    private fun loginChat() {
        val userId = sharedPrefManager.getString("USER")?.let { Gson().fromJson(it, NewUserModel::class.java)?.id }
        if (CometChat.getLoggedInUser()?.uid != userId && !userId.isNullOrEmpty()) CometChat.login(userId, "", null)
    }

    /**
     * Called with each deep link AppsFlyer resolves, after it is stored under "APPSFLYER_DATA".
     */
    fun onAppsFlyerData(data: AppsFlyerData) {
        logDebug("AppsFlyer deep link: $data")
    }

    companion object {
        /** True once the application has been created and injected. */
        @JvmStatic
        var stableState = false
    }
}
