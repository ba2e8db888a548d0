/*
 * Observes the latest plans model and updates three pieces of Compose state from it: the stored
 * plans, a user-type label and the selected plan. While loading is still flagged, the fragment is
 * told first that plans have arrived. Every derived value reads the model back through
 * DashboardFragment.latestPlans, so plansState must be written before they are computed.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans

class UserStatusObserver(
    private val viewModel: DashboardFragment,
    private val loadingState: MutableState<Boolean>,
    private val plansState: MutableState<LatestPlansModel>,
    private val userTypeState: MutableState<String>,
    private val selectedPlanState: MutableState<NewTrialsNPlans>
) : Observer<LatestPlansModel> {

    override fun onChanged(model: LatestPlansModel) {
        if (loadingState.value) {
            viewModel.onPlansLoaded()
        }

        plansState.value = model

        // Subscribed takes priority over trial: active subscriptions, or an expired subscription
        // with a non-empty id, give SUBSCRIBED USER even when a trial id is present.
        val isSubscribed = DashboardFragment.latestPlans(plansState)
            .run { !this.activeSubscriptions.isNullOrEmpty() || this.latestExpiredSubscription?.id?.isNotEmpty() == true }
        val isTrialUser = DashboardFragment.latestPlans(plansState)
            .run { this.trial?.id?.isNotEmpty() == true }

        userTypeState.value = when {
            isSubscribed -> "SUBSCRIBED USER"
            isTrialUser -> "TRIAL USER"
            else -> "NORMAL USER"
        }

        // With active subscriptions only an active plan that has an end counts; otherwise the latest expired plan with an end.
        val activeSubscriptions = DashboardFragment.latestPlans(plansState).activeSubscriptions
        // An empty NewTrialsNPlans is used when nothing qualifies. For example, if the last active
        // plan has a null end, the result is empty even when an expired plan has an end.
        selectedPlanState.value = if (!activeSubscriptions.isNullOrEmpty()) {
            DashboardFragment.latestPlans(plansState).activeSubscriptions.lastOrNull()
                ?.takeIf { it.end != null } ?: NewTrialsNPlans()
        } else if (DashboardFragment.latestPlans(plansState).latestExpiredSubscription?.end != null) {
            DashboardFragment.latestPlans(plansState).latestExpiredSubscription ?: NewTrialsNPlans()
        } else {
            NewTrialsNPlans()
        }
    }
}
