/*
 * Renders one subscription plan card for each lazy-list index. It matches the plan against the
 * active updates of the selected subscription state. It then passes the card a WalkingTypeHandler
 * built from the shared sheet, amount, name and error states.
 */
package app.walking.ui

import android.content.Context
import app.util3.AnalyticsTracker
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PlanItemsLambda(
    private val items: List<NewTrialsNPlans>,
    private val context: Context,
    private val onAction: AnalyticsTracker,
    private val planId: String,
    private val planName: String,
    private val flags: Int,
    private val selectedState: MutableState<*>,
    private val coroutineScope: CoroutineScope,
    private val amountState: MutableState<Double>,
    private val nameState: MutableState<String>,
    private val cartState: androidx.compose.material.ModalBottomSheetState,
    private val errorState: MutableState<String>,
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        val plan = this.items[index]
        val context = this.context
        val onAction = this.onAction
        val planId = this.planId
        val planName = this.planName
        // Yields null when no active update has this plan's id, so the card receives no matching
        // update.
        val plan1 = subscriptionDetails(selectedState)
            .activeUpdates
            .firstOrNull { it.id == plan.id }
        // A new handler is built each time this row recomposes.
        val callback = WalkingTypeHandler(cartState, amountState, nameState, errorState, coroutineScope)
        SubscriptionPlanCard(plan, true, context, onAction, planId, planName, plan1, callback)
    }
}
