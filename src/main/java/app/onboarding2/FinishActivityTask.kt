/*
 * Timer task that, when run, reports success and closes the pet screen's host activity, doing
 * nothing if the fragment has no activity.
 */
package app.onboarding2

import android.app.Activity
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import java.util.TimerTask

class FinishActivityTask(private val pet: OnboardingDetailsPet) : TimerTask() {

    override fun run() {
        pet.activity?.setResult(Activity.RESULT_OK)
        pet.activity?.finish()
    }
}
