// Stand-in for AppsFlyer's optional LVL add-on (Play licence verification; not served), which the served AppsFlyer SDK
// calls: no licensing service is reached, so a check never finds a valid licence and always ends in onLvlFailure.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {
    /** What the SDK hands in to hear the outcome of a licence check. */
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(error: Exception)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(Exception("No licensing service on this machine (nonce $nonce)"))
    }
}
