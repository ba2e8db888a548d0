/*
 * Message callback for the onboarding activity. It closes the loading dialog, then shows the given
 * text as a short toast.
 */
package app.onboarding.callbacks2

import android.widget.Toast
import com.torvavik.screens.onboarding.LocationOnboardingActivity

class ShowToastHandler(
    private val activity: LocationOnboardingActivity
) : (String?) -> Unit {

    override fun invoke(text: String?) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, text, 0).show()
    }
}
