/*
 * Wraps plan cancellation as a no-argument callback; each call passes the stored context, plan
 * details and tracker to cancelPlan along with "Cancelled".
 */
package app.walking.ui

import android.content.Context
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import app.util3.AnalyticsTracker

class CancelPlanAction(
private val context: Context,
private val passedPlanDetails: NewTrialsNPlans,
private val trackerManager: AnalyticsTracker
) : Function0<Unit> {
    override fun invoke() {
        cancelPlan(context, "Cancelled", passedPlanDetails, trackerManager)
    }
}
