package app.jallerio

import android.view.View
import android.app.DatePickerDialog
import app.onboarding2.PetBirthdateListener
import com.torvavik.screens.medical.HealthRecordsActivity
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import java.util.Calendar

/**
 * One listener for several screens; kind picks the branch and target must be the matching type.
 * Kind 5 is the back icon of the health records screen; kind 7 the age field of the pet form,
 * which asks for the pet's date of birth (none in the future).
 */
class OnBackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            5 -> (target as HealthRecordsActivity).onBackPressedDispatcher.onBackPressed()
            7 -> with(target as OnboardingDetailsPet) {
                val now = System.currentTimeMillis()
                val calendar = Calendar.getInstance().apply { timeInMillis = onBoardingViewModel.dob ?: now }
                DatePickerDialog(
                    requireContext(), PetBirthdateListener(onBoardingViewModel.dob, now, this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                ).apply { datePicker.maxDate = now }.show()
            }
        }
    }
}
