/*
 * Reacts to an error message by hiding the fragment's progress indicator and showing the message
 * as a toast at the bottom of the screen.
 */
package app.onboarding2

import android.view.Gravity
import app.util4.showToastDefaultGravity
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet

class PetErrorToastHandler(private val pet: OnboardingDetailsPet) : (String) -> Unit {

    override fun invoke(message: String) {
        val fragment = pet
        fragment.hideProgress()
        fragment.requireContext().showToastDefaultGravity(
            message = message,
            gravity = Gravity.BOTTOM,
        )
    }
}
