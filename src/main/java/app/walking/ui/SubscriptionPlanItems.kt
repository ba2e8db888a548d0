/*
 * Supplies the item content for a lazy list of grooming subscription plans. For each position it
 * renders the plan at that index with subscriberPlanView. It attaches a GroomingTypeSelectedAction
 * built from the shared sheet state, the three state holders and the coroutine scope. The changed
 * field is kept but never read.
 */
package app.walking.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import app.util3.AnalyticsTracker
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class SubscriptionPlanItems(
    private val planList: List<GroomingSubscriptionPlans>,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val source: String,
    private val changed: Int,
    private val coroutineScope: CoroutineScope,
    private val isDataUpdated: MutableState<Any>,
    private val groomingType: MutableState<Any>,
    private val state: ModalBottomSheetState,
    private val errorMsg: MutableState<Any>,
) : Function2<LazyItemScope, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, i: Int) {
        // The item scope is not used, and an index outside planList throws. Each call builds a new
        // action object, but every such object shares the same state holders and scope.
        subscriberPlanView(
            planData = planList[i],
            context = context,
            analytics = analytics,
            source = source,
            onPlanSelected = GroomingTypeSelectedAction(
                state = state,
                isDataUpdated = isDataUpdated,
                groomingType = groomingType,
                errorMsg = errorMsg,
                coroutineScope = coroutineScope
            )
        )
    }
}
