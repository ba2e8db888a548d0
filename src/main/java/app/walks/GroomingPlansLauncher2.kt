/*
 * Starts the SubscriberPlans screen from the given WalksTabActivity with "tabSelected" set to
 * "Grooming", as a no-argument function usable as a click handler.
 */
package app.walks

import android.content.Intent
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans

class GroomingPlansLauncher2(private val activity: WalksTabActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, SubscriberPlans::class.java).apply {
            putExtra("tabSelected", "Grooming")
        })
    }
}
