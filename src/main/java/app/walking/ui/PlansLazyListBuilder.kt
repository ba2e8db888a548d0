/*
 * Builds the rows of a lazy plans list whose sections depend on the selected tab string. Used as
 * the content lambda of a lazy list, it always emits the tab chips first, and the inclusions,
 * quick actions, help card and spacer last. Between them, the Walking tab adds active, pending and
 * expired-plan rows from latestPlans, and the Grooming tab adds one row per grooming plan. Items
 * appear in call order, so reordering these calls reorders the screen.
 */
package app.walking.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import app.util3.AnalyticsTracker
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class PlansLazyListBuilder(
    private val plans: SnapshotStateList<GroomingSubscriptionPlans>,
    private val tabs: List<String>,
    private val selectedTab: MutableState<String>,
    private val scope: AnalyticsTracker,
    private val latestPlans: MutableState<LatestPlansModel>,
    private val context: Context,
    private val sourceName: String,
    private val sourceTag: String,
    private val pageIndex: Int,
    private val uiScope: CoroutineScope,
    private val filterText: MutableState<String>,
    private val searchText: MutableState<String>,
    private val controller: ModalBottomSheetState,
    private val selectedIndex: MutableState<Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(builderScope: LazyListScope): Unit = with(builderScope) {
        // The branches below compare selectedTab.value to exact strings. A tab label other than
        // Walking or Grooming therefore shows only the chips and the trailing rows.
        item {
            StringChipsItemContent(tabs, selectedTab, scope)
        }

        when {
            //dog walking plan
            selectedTab.value == "Walking" -> {
                // Active-subscription rows are added only when that list is non-empty.
                if (!latestPlans.value?.activeSubscriptions?.isEmpty()!!) {
                    val activeSubs = latestPlans.value.activeSubscriptions
                    // Adds one row per active subscription, and each row gets the whole list plus
                    // its index. Example: two active plans, one pending plan and an expired plan
                    // id give chips, two plan rows, one trial row, the banner and four trailing
                    // items, nine in all.
                    items(
                        count = activeSubs.size,
                        contentType = IndexedItemMapper@{ value ->
                            // Here, all are same type
                            return@IndexedItemMapper null
                        }
                    ) { index ->
                        PlanItemsLambda(
                            tabs = activeSubs,
                            index = index,
                            context,
                            scope,
                            sourceName,
                            sourceTag,
                            pageIndex,
                            latestPlans,
                            uiScope,
                            filterText,
                            searchText,
                            controller,
                            selectedIndex,
                        )
                    }
               }
                // Pending subscriptions render through TrialItemRenderer rather than
                // PlanItemsLambda.
                if (!latestPlans.value?.pendingSubscriptions?.isEmpty()!!) {
                    val trialSubs = latestPlans.value.pendingSubscriptions
                    items(
                        count = trialSubs.size,
                        contentType = IndexedItemMapper2@{ value ->
                            // Here, all are same type
                            return@IndexedItemMapper2 null
                        }
                     ) { index ->
                        TrialItemRenderer(
                            tabs = trialSubs,
                            index = index,
                            context,
                            scope,
                            sourceName,
                            sourceTag,
                            pageIndex,
                            uiScope,
                            filterText,
                            searchText,
                            selectedIndex,
                            controller
                        )
                    }
                }
                // The banner shows only when the latest expired subscription's plan id is neither
                // null nor empty.
                if (!latestPlans.value?.latestExpiredSubscription?.plan?.id.isNullOrEmpty()) {
                    item {
                        ExpiredPlanBanner(context, scope, sourceName, sourceTag, pageIndex, latestPlans)
                    }
                }

            }
        }


        when {
            selectedTab.value == "Grooming" -> {
                // Grooming rows take their count from plans.size at build time and use a null
                // content type, like the walking rows.
                items(
                    count = plans.size,
                    contentType = IndexedItemMapper2@{ value ->
                        // Here, all are same type
                        return@IndexedItemMapper2 null
                    }) { index ->
                    SubscriptionPlanItems(plans, index, context, scope, sourceName, pageIndex, uiScope, filterText, searchText, controller, selectedIndex)
                }


            }
        }
        // The trailing sections are emitted for every tab.
        item {
            with(PlanInclusionsSection(selectedTab)) { invoke() }
        }
        item(content = WalkerFlowComposables.quickActionsLambda)
        item {
            HelpCardItem(context, selectedTab, scope, sourceName)
        }
        item(content = WalkerFlowComposables.spacerLambda)
    }
}
