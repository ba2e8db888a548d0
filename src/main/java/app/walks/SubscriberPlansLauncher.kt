/*
 * Starts SubscriberPlans from the WalksTabActivity with "tabSelected" set to "Grooming";
 * GroomingTabItemContent uses it as the schedule button's onClick.
 */
package app.walks

import android.content.Intent
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans

class SubscriberPlansLauncher(private val activity: WalksTabActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, SubscriberPlans::class.java).apply {
            putExtra("tabSelected", "Grooming")
        })
    }
}
