/*
 * No-argument action bound to one SubscriptionBottomSheet; it builds an explicit intent from the
 * fragment's context.
 */
package app.shop.ui

import android.content.Context
import android.content.Intent
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans

// Opens the SubscriberPlans screen and dismisses the sheet.
class OpenSubscriberPlansAction(private val fragment: SubscriptionBottomSheet) : Function0<Unit> {
    override fun invoke() {
        val fragment: SubscriptionBottomSheet = fragment
        // requireContext throws if the fragment is detached, so this must run while the sheet is
        // attached.
        val context: Context = fragment.requireContext()
        fragment.startActivity(
            Intent(
                context,
                SubscriberPlans::class.java
            )
        )
        fragment.dismiss()
    }
}
