/*
 * Finishes onboarding when given a user result. It clears the loading dialog, opens the home
 * screen with firstLogin set to false, and closes the onboarding activity.
 */
package app.onboarding.callbacks2

import android.content.Intent
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.onboarding.LocationOnboardingActivity

class HomeNavigationHandler(
    private val activity: LocationOnboardingActivity
) : (NewUserModel?) -> Unit {

    /**
     * The model argument is never read, so every call navigates home, including a call with null.
     */
    override fun invoke(newUserModel: NewUserModel?) {
        activity.dismissLoadingDialog()
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("firstLogin", false)
        activity.startActivity(intent)
        // finish() removes the onboarding activity from the back stack, so pressing back from home
        // does not return here.
        activity.finish()
    }
}
