/*
 * Ends the loading state of the manual location screen and shows the received message as a short
 * toast.
 */
package app.onboarding.callbacks2

import android.widget.Toast
import com.torvavik.screens.onboarding.ManualLocationActivity

class ManualLocationMessageCallback : Function1<String?, Unit> {
    private val activity: ManualLocationActivity
    constructor(activity: ManualLocationActivity) {
        this.activity = activity
    }

    override fun invoke(msg: String?) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
