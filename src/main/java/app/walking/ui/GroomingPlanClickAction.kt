package app.walking.ui

import android.content.Context
import android.content.Intent
import app.util3.AnalyticsTracker
import com.google.gson.Gson
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.ui.GroomingSessionsActivity

/**
 * Opens the sessions of a grooming plan, where the next one is scheduled; the plan travels as JSON
 * under "groomingSubscriptionData", as GroomingSessionsActivity reads it.
 */
class GroomingPlanClickAction(
    private val plans: GroomingSubscriptionPlans,
    private val tracker: AnalyticsTracker,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        tracker.logEvent(eventName = "GroomingSessions_Clicked", contentID = plans.session.subscriptionId)
        context.startActivity(
            Intent(context, GroomingSessionsActivity::class.java).putExtra("groomingSubscriptionData", Gson().toJson(plans))
        )
    }
}
