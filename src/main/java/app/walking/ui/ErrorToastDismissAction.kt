/*
 * Error callback that first dismisses the loading dialog, then shows the message as a short toast.
 */
package app.walking.ui

import android.widget.Toast
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class ErrorToastDismissAction(val activity: WalkingCheckoutActivity) : Function1<String, Unit> {
    override fun invoke(message: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, message, 0).show()
    }
}
