package app.shop.ui

import android.content.Intent
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans

// The other two choices of SubscriptionBottomSheet, beside OpenSubscriberPlansAction.

/** "View plan" opens the walks tab, where the existing plan is shown, and dismisses the sheet. */
class ViewPlanAction(private val fragment: SubscriptionBottomSheet) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), WalksTabActivity::class.java))
        fragment.dismiss()
    }
}

/**
 * "No, renew existing subscription" opens the plans for the subscription the sheet shows (active, else pending,
 * else the latest expired one), tells the listener, and dismisses the sheet.
 */
class RequestWithAccessTokenContinuation(private val fragment: SubscriptionBottomSheet) : () -> Unit {
    override fun invoke() {
        val plans = fragment.plansModel
        val subscription = plans.activeSubscriptions.firstOrNull()
            ?: plans.pendingSubscriptions.firstOrNull()
            ?: plans.latestExpiredSubscription
        fragment.startActivity(
            Intent(fragment.requireContext(), SubscriberPlans::class.java).putExtra("subscriptionId", subscription.id)
        )
        fragment.onSubscriptionChanged?.invoke(true)
        fragment.dismiss()
    }
}
