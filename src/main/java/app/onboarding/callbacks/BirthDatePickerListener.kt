/*
 * Date-set listener that stores the chosen birth date on the onboarding view model, shows it
 * formatted in the first field and builds an approximate age string for the pet.
 */
package app.onboarding.callbacks

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util3.AppUtils
import app.util4.formatDate
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Birth date picker listener
 */
class BirthDatePickerListener(
    private val preferredMillis: Long?,
    private val defaultMillis: Long,
    private val activity: OnlyPetFormActivity
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val cal = Calendar.getInstance()
        // Seeds from the preferred time or else the default, so only year, month and day change
        // and the time of day is kept.
        cal.timeInMillis = preferredMillis ?: defaultMillis
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)
        val millis = cal.timeInMillis
        activity.onBoardingViewModel.dob = millis
        activity.updateSubmitButton()
        activity.binding.firstField.setText(formatDate(millis))

        var dateInDays = AppUtils.secondsSince(millis)
        var age = TimeUnit.SECONDS.toDays(dateInDays).toInt()
        var years = 0
        var months = 0

        // Ages use 365-day years and 30-day months with strict comparisons: 400 days gives 1
        // years, 1 months, while exactly 365 days gives 12 months old.
        while (age > 365) { years++; age -= 365 }
        while (age > 30) { months++; age -= 30 }

        activity.petDescription = if (years != 0) "$years years, $months months old"
        else "$months months old"
        activity.petAgeGender = activity.petDescription + ", " + activity.petGender
    }
}
