/*
 * Shows a message as a default toast, and skips it without notice when the fragment has no
 * context.
 */
package app.onboarding2

import app.util4.showToastDefaultGravity
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet

class PetToastHandler(private val pet: OnboardingDetailsPet) : (String) -> Unit {

    override fun invoke(message: String) {
        pet.context?.let { context ->
            context.showToastDefaultGravity(message)
        }
    }
}
