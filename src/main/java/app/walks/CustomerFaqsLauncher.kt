/*
 * Opens the customer FAQ screen from the walks tab, always passing isWalking as false to the
 * started activity.
 */
package app.walks

import android.content.Intent
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity

class CustomerFaqsLauncher(private val activity: WalksTabActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, CustomerFaqsActivity::class.java)
        intent.putExtra("isWalking", false)
        activity.startActivity(intent)
    }
}
