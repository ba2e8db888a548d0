package com.torvavik.base

import app.di.HiltApplication
import app.home.data.AppsFlyerData
import app.util3.AnalyticsTracker
import app.util3.AppUtils.logDebug
import app.util3.SharedPrefs

/**
 * The application. HiltApplication.onCreate injects the two fields below through AppComponent2
 * before anything else runs; the initializers named in the manifest run before onCreate.
 */
class TorvavikApp : HiltApplication() {

    lateinit var sharedPrefManager: SharedPrefs

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreate() {
        super.onCreate()
        stableState = true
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
