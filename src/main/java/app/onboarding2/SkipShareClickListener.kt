package app.onboarding2

import android.app.AlertDialog
import android.view.View
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet

/** "Skip" of the new-pet share dialog: no welcome post, the pet form closes. */
class SkipShareClickListener(
    private val pet: OnboardingDetailsPet,
    private val dialog: AlertDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        pet.finishWithResult()
    }
}
