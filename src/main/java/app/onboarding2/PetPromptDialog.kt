package app.onboarding2

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import com.app.sploot.R
import com.torvavik.screens.onboardingnew.OnlyPetDetails

/**
 * Shown to a user who has no pet yet and tries to open a post's comments: "Add pet" opens the
 * add-pet screen, "Not now" only closes the dialog. The DI sets analytics and sharedPrefManager.
 */
class PetPromptDialog : PetOnboardingFragment() {

    lateinit var analytics: AnalyticsTracker
    lateinit var sharedPrefManager: SharedPrefs

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.pet_prompt_message)
            .setPositiveButton(R.string.add_pet) { _, _ ->
                startActivity(Intent(requireContext(), OnlyPetDetails::class.java))
            }
            .setNegativeButton(R.string.not_now, null)
            .create()
}
