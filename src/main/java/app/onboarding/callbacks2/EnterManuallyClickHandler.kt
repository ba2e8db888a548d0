package app.onboarding.callbacks2

import android.content.Intent
import com.torvavik.screens.onboarding.LocationOnboardingActivity
import com.torvavik.screens.onboarding.ManualLocationActivity

/** "Enter Manually": opens the pincode screen in place of this one. */
class EnterManuallyClickHandler(private val activity: LocationOnboardingActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, ManualLocationActivity::class.java))
        activity.finish()
    }
}
