/*
 * Lazy list item body that renders one SubscriptionPlanCard for the latest expired subscription
 * held in the shared plans state. The card also receives the activeUpdates entry whose id matches
 * that subscription. The third argument carries the changed bits from Compose. The item skips only
 * when those bits allow it and the composer is skipping.
 */
package app.walking.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import app.util3.AnalyticsTracker

class SubscriptionItemContent(val context: Context, val callback: AnalyticsTracker, val label: String, val subLabel: String, val flags: Int, val modelState: MutableState<LatestPlansModel?>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, index: Int) {
        // Only skip when nothing changed and the composer allows skipping
        if ((index and 0x51) != 16 || !composer.skipping) {
            // The state value and its latestExpiredSubscription must both be non-null at this
            // point, or the !! throws.
            val subscription = modelState.value?.latestExpiredSubscription!!
            val modelState = modelState
            // find gives null when no update has the same id, and the card then receives null for
            // it.
            val active = modelState.value!!.activeUpdates.find { update ->
                update.id == modelState.value!!.latestExpiredSubscription!!.id
            }
            val shift = flags shr 9
            // Pass the relevant bits of the caller's changed flags on to the plan card
            SubscriberPlanViewsKt.SubscriptionPlanCard(subscription, false, context, callback, label, subLabel, active, PlanCardDefaultAction, composer, (0xe000 and shift) or 0xe01238 or (shift and 0x70000), 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
