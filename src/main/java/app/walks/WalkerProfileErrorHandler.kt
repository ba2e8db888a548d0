/*
 * Function-callback error handler for the walker profile: it closes the activity's loading dialog,
 * then shows the message as a short toast.
 */
package app.walks

import android.widget.Toast
import com.torvavik.screens.dogWalking.WalkerProfileActivity

class WalkerProfileErrorHandler(
    private val activity: WalkerProfileActivity
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }
}
