/*
 * Dismisses the loading dialog before showing the message as an error snackbar on the form's root
 * view.
 */
package app.onboarding.callbacks

import app.util4.showSnackbar
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity

class ShowMessageSnackbar constructor(private val activity: OnlyPetFormActivity) : ((String) -> Unit) {
    override fun invoke(message: String) {
        activity.dismissLoadingDialog()
        activity.binding.root.showSnackbar(message, isErrorMsg = true)
    }
}
