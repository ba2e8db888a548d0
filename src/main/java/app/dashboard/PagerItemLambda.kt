/*
 * Draws one page of the priority banner pager from the shared list of banner items. A page whose
 * plan has a non-empty name becomes a renewal banner, but only when the day count from
 * AppUtils.expiryStatus is at most 7. A page of type ORDER with line items becomes a reorder
 * banner showing its first item's price. Any other page emits an empty group. The click and
 * dismiss callbacks capture both the fragment and the item, so the fragment receives the specific
 * banner that was acted on.
 */
package app.dashboard

import androidx.compose.ui.graphics.Color

import androidx.compose.runtime.snapshots.SnapshotStateList

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.data.PriorityBannerData
import app.theme.AppColors
import app.util3.AppUtils

class PagerItemLambda(
    private val pagerItems: SnapshotStateList<PriorityBannerData>,
    private val viewModel: DashboardFragment
) : (ie.f_2, Int, Composer, Int) -> Unit {

    override fun invoke(
        pagerState: ie.f_2,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // If the caller left the page bits unset (changed and 0x70 is 0), they are filled from
        // composer.changed(page): 32 when the page changed and 16 when it did not.
        val dirty = if (changed and 0x70 == 0) changed or (if (composer.changed(page)) 32 else 16) else changed
        // Skips only when the dirty bits masked with 0x2d1 equal 144 and the composer is skipping.
        if (dirty and 0x2d1 == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // page must be a valid index into pagerItems, or get throws.
        val item = pagerItems.get(page)
        val isSubscription = item.plan?.name?.isNotEmpty() == true
        if (isSubscription) {
            composer.startReplaceableGroup(1530314861)
            // A missing end date is passed as 0L.
            val (daysInt, expiring) = AppUtils.expiryStatus(item.end ?: 0L)
            // With more than 7 days the group still opens and closes but draws nothing.
            if (daysInt <= 7) {
                val bannerModifier = androidx.compose.foundation.layout.e_2.h(Modifier, 5f, 0.0f, 2)
                val onRenew = RenewClickLambda(viewModel, item)
                val onDismiss = RenewDismissLambda(viewModel, item)
                // The expiring flag picks both the wording and the accent: true gives Renew
                // Subscription with expiredAccent, and false gives Subscription Expiring Soon with
                // expiringAccent.
                val title = if (expiring) "Renew Subscription" else "Subscription Expiring Soon"
                // The count reads today for 0, 1 day for 1, and N days otherwise; for example, 3
                // with expiring false gives Expiring in 3 days.
                val body = if (!expiring) {
                    "Expiring in ${if (daysInt == 0) "today" else if (daysInt == 1) "1 day" else "$daysInt days"}"
                } else {
                    "Expired ${if (daysInt == 0) "today" else if (daysInt == 1) "1 day" else "$daysInt days"} ago"
                }
                viewModel.ActionBanner(
                    bannerModifier,
                    "Renew Now",
                    onRenew,
                    onDismiss,
                    title,
                    "Dog Walking Premium",
                    body,
                    Color.White,
                    if (expiring) AppColors.expiredAccent else AppColors.expiringAccent,
                    composer,
                    1086521398,
                    0
                )
            }
            composer.endReplaceableGroup()
        } else {
            val lineItems = item.lineItems
            // Needs a non-empty line item list and a type of exactly ORDER. The subtitle falls
            // back to an empty string when firstItem or its price is null.
            if (!lineItems.isNullOrEmpty() && item.type == "ORDER") {
                composer.startReplaceableGroup(1530318181)
                val firstItem = b10.d0_2.I(lineItems)
                viewModel.ActionBanner(
                    androidx.compose.foundation.layout.e_2.h(Modifier, 5f, 0.0f, 2),
                    "Reorder",
                    ReorderClickLambda(viewModel, item),
                    ReorderDismissLambda(viewModel, item),
                    "Buy It Again",
                    firstItem?.price ?: "",
                    "",
                    Color.White,
                    AppColors.reorderAccent,
                    composer,
                    1188585526,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                // Pages that match neither banner still get an empty group, so each path keeps one
                // start and end pair.
                composer.startReplaceableGroup(1530322228)
                composer.endReplaceableGroup()
            }
        }
    }
}
