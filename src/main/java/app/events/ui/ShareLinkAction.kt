package app.events.ui

import android.app.Activity
import android.content.Intent
import app.util3.AnalyticsTracker

/**
 * "Follow us on Instagram": logs the tap with the screen it came from and hands [link] to the
 * share sheet, so the user can send or open it in the app of their choice.
 */
class ShareLinkAction(
    private val analytics: AnalyticsTracker,
    private val link: String,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        analytics.logEvent("FollowInstagram_Clicked", source = link)
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
