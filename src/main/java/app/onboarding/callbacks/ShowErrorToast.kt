/*
 * Shows each received message as a toast on the form screen with default gravity.
 */
package app.onboarding.callbacks

import app.util4.showToastDefaultGravity
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity

class ShowErrorToast constructor(private val activity: OnlyPetFormActivity) : ((String) -> Unit) {
    override fun invoke(message: String) {
        activity.showToastDefaultGravity(message)
    }
}
