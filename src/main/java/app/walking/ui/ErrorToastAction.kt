/*
 * Error callback that shows the message as a short toast, then dismisses the activity's loading
 * dialog.
 */
package app.walking.ui

import android.widget.Toast
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class ErrorToastAction(val activity: WalkingCheckoutActivity) : Function1<String, Unit> {
    override fun invoke(message: String) {
        Toast.makeText(activity, message, 0).show()
        activity.dismissLoadingDialog()
    }
}
