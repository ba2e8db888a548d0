/*
 * Date picker callback that stores the picked day as the pet's birth date, in milliseconds, on the
 * view model and the pet model, and shows it in the age field.
 */
package app.more

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util4.formatDate
import app.util4.formatDayMonthYear
import com.torvavik.screens.more.ui.PetProfileActivity
import java.util.Calendar

class DateOfBirthListener(
    private val selectedPetAge: Long?,
    private val today: Long,
    private val activity: PetProfileActivity
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val newCalendar = Calendar.getInstance()
        // Starts from the existing birth date, or today when none is set, so its time of day is
        // kept and only the year, month and day change below.
        newCalendar.timeInMillis = selectedPetAge ?: today
        newCalendar[Calendar.YEAR] = year
        newCalendar[Calendar.MONTH] = month
        newCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        activity.viewModel.dob = newCalendar.timeInMillis
        activity.petModel.dateOfBirth = newCalendar.timeInMillis
        formatDate(newCalendar.timeInMillis)
        activity.binding.ageInput.setText(formatDayMonthYear(newCalendar.timeInMillis))
    }
}
