/*
 * Reports an error on the trial booking screen by showing the message as a toast through
 * showToastDefaultGravity, then closes the loading dialog.
 */
package app.walks

import app.util4.showToastDefaultGravity
import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity

class ErrorMessageHandler(
    private val activity: PetDetailsDogWalkingTrialActivity
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        activity.showToastDefaultGravity(message, 0)
        activity.dismissLoadingDialog()
    }
}
