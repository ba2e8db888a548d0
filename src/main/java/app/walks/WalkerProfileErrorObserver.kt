/*
 * Observer form of the walker profile error handling: each emitted error message closes the
 * loading dialog and shows a short toast.
 */
package app.walks

import android.widget.Toast
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.WalkerProfileActivity

class WalkerProfileErrorObserver(
    private val activity: WalkerProfileActivity
) : Observer<String> {
    override fun onChanged(error: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
    }
}
