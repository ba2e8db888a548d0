/*
 * Opens the SubscriberPlans screen from the walks tab when invoked, passing a tabSelected extra of
 * Grooming.
 */
package app.walks

import android.content.Intent
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans

class GroomingPlansLauncher(private val activity: WalksTabActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SubscriberPlans::class.java)
        intent.putExtra("tabSelected","Grooming")
        activity.startActivity(intent)
    }
}
