/*
 * A click handler that calls openPlan with the fixed label "Upcoming", the given plans and the
 * analytics tracker.
 */
package app.walking.ui

import app.util3.AnalyticsTracker
import android.content.Context
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans

class UpcomingPlansAction(
    private val context: Context,
    private val plans: NewTrialsNPlans,
    private val listener: AnalyticsTracker
) : () -> Unit {
    override fun invoke() {
        openPlan(context, "Upcoming", plans, listener)
    }
}
