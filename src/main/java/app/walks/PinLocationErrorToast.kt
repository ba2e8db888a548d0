/*
 * Error callback for pin-location work: closes the activity's loading dialog, then shows the
 * message as a short toast.
 */
package app.walks

import android.widget.Toast
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity

class PinLocationErrorToast(
    val activity: PinLocationOnMapActivity
) : (String) -> Unit {

    override fun invoke(msg: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
