package app.events.ui

import androidx.compose.runtime.MutableState
import app.util3.AnalyticsTracker

/**
 * "Become a pack leader": logs the request and marks it submitted, which swaps the button for the
 * confirmation text.
 */
class BecomeLeaderClick(
    private val analytics: AnalyticsTracker,
    private val submitted: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        analytics.logEvent("BecomePackLeader_Clicked")
        submitted.value = true
    }
}
