/*
 * Callback taking a message: it closes the activity's loading dialog, then shows the message as a
 * short toast.
 */
package app.ui.list

import android.widget.Toast
import com.torvavik.screens.business.BusinessListingActivity

class ShowToastAction(private val activity: BusinessListingActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
    }
}
