/*
 * Logs Firebase Analytics events and measures time spent on the blog. blogStartTime must be set by
 * a caller before logBlogTimeSpent runs; if it is unset, nothing is sent, and it is never cleared
 * here.
 */
package app.util3

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.torvavik.screens.home.ui.HomeActivity

import java.util.Date
import java.util.concurrent.TimeUnit

object AnalyticsTracker2 {
    var blogStartTime: Date? = null

    @JvmStatic
    fun logEvent(context: HomeActivity, event: String, bundle: Bundle) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent(event, bundle)
    }

    fun logBlogTimeSpent(context: HomeActivity, endTime: Date) {
        if (blogStartTime != null) {
            val diff = endTime.time - blogStartTime!!.time
            // toSeconds truncates, so 90,999 ms reports 90, and an endTime before blogStartTime
            // gives a negative count.
            val timeDiff = TimeUnit.MILLISECONDS.toSeconds(diff)

            val time = Bundle()
            time.putLong("BlogTabTimeSpent", timeDiff)
            logEvent(context, "Blog_Time_Spent", time)
            AppUtils.run { logDebug("Time Event sent = $timeDiff") }
        }
    }
}
