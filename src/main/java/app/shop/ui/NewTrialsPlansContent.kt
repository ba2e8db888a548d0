/*
 * Shows the subscription sheet's plan view, using a default-constructed NewTrialsNPlans when plans
 * is null.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans

class NewTrialsPlansContent(
    private val content: SubscriptionBottomSheet,
    private val plans: NewTrialsNPlans?
) {
    @Composable
    fun Render() = content.showPlan(plans ?: NewTrialsNPlans())
}
