/*
 * Opens the customer FAQs screen and passes the scheduled walk's trial flag under isTrial. A null
 * response gives a null value instead of false.
 */
package app.walks

import android.content.Intent
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity

class OpenFaqsAction(
    private val activity: WalksTabActivity,
    private val response: ScheduledWalksResponse?
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, CustomerFaqsActivity::class.java)
        intent.putExtra("isTrial", response?.trial)
        activity.startActivity(intent)
    }
}
