/*
 * Renders one entry of a lazy list of subscription offers. The lambda gets a scope, an index, the
 * composer and change flags, and looks up the offer at that index. It then passes the offer to
 * WalkingCheckoutActivity.offerItem with the activity's selected option and a CheckoutItemAction
 * built from the same captured state.
 */
package app.walking.ui

import androidx.compose.runtime.Composer
import discount.model.SubscriptionOffers
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import kotlinx.coroutines.CoroutineScope

class CheckoutItemContent(val items: List<SubscriptionOffers>, val activity: WalkingCheckoutActivity, val scope: CoroutineScope, val state: androidx.compose.runtime.MutableState<Any?>, val callbacks: androidx.compose.material.ModalBottomSheetState) : Function4<a1.c_2, Int, Composer, Int, Unit> {
    override fun invoke(p1: a1.c_2, p2: Int, p3: Composer, p4: Int) {
        // Compose change flags: skip the item when neither the scope nor the index changed
        var dirty = p4
        // A zero in bits 0xe means the caller gave no verdict for p1, so the composer is asked: 4
        // if it changed, 2 if not.
        if (p4 and 0xe == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if (p4 and 0x70 == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        if (dirty and 0x2db == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            // List.get throws if p2 is outside the bounds of items.
            val subscription = items.get(p2)
            var itemDirty = dirty and 0xe
            if (itemDirty and 0x70 == 0) {
                itemDirty = itemDirty or (if (p3.changed(subscription)) 32 else 16)
            }
            if (itemDirty and 0x2d1 == 144 && p3.skipping) {
                p3.skipToGroupEnd()
            } else {
                // The flags are shifted down 3 bits, so the offer's flag moves into bits 0xe. For
                // example, itemDirty 32 becomes 4, then 0x1004.
                WalkingCheckoutActivity.offerItem(activity, subscription, activity.selectedOption, CheckoutItemAction(activity, subscription, scope, state, callbacks), p3, itemDirty shr 3 and 0xe or 0x1000)
            }
        }
    }
}
