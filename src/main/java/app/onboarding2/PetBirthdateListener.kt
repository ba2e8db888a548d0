/*
 * Handles the pet birthday picker. It stores the chosen date as the view model's dob, refreshes
 * progress and the age field, then works out a rough age text and the combined age-and-gender
 * label on the fragment.
 */
package app.onboarding2

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util3.AppUtils
import app.util4.formatDate
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import java.util.Calendar
import java.util.concurrent.TimeUnit

class PetBirthdateListener(
    private val selectedTimestamp: Long?,
    private val fallbackTimestamp: Long,
    private val pet: OnboardingDetailsPet,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance().apply {
            // Starting from the earlier timestamp, or the fallback when there is none, keeps its
            // time of day, because only the year, month and day are replaced.
            timeInMillis = selectedTimestamp ?: fallbackTimestamp
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }

        val selectedDateTimestamp = calendar.timeInMillis
        val fragment = pet
        fragment.onBoardingViewModel.dob = selectedDateTimestamp
        fragment.updateProgress()
        fragment.binding.agePetOnboarding.setText(formatDate(selectedDateTimestamp))
        val seconds = AppUtils.secondsSince(selectedDateTimestamp)
        var days = TimeUnit.SECONDS.toDays(seconds).toInt()
        var years = 0
        var months = 0
        // Approximate age in 365-day years and 30-day months
        while (days > 365) {
            years++
            days -= 365
        }
        while (days > 30) {
            months++
            days -= 30
        }
        fragment.ageText = if (years != 0) {
            "$years years, $months months old"
        } else {
            "$months months old"
        }
        fragment.defaultAgeGender = "${fragment.ageText}, ${fragment.gender}"
    }
}
