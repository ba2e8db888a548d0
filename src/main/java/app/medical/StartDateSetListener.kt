/*
 * Applies a picked start date to ReminderActivity's shared calendar and shows it in startTimeText.
 * The time of day comes from selectedDateMillis or, if that is null, from defaultMillis. Unlike
 * the monthly, quarterly and yearly listeners, it neither skips blocked dates nor sets the hour.
 */
package app.medical

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.binding.TimeSelectionBinding
import com.torvavik.screens.medical.ReminderActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StartDateSetListener(val selectedDateMillis: Long?,val defaultMillis: Long,
                           val activity: ReminderActivity,val binding: TimeSelectionBinding)
    : DatePickerDialog.OnDateSetListener{
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedCal = Calendar.getInstance().apply {
            timeInMillis = selectedDateMillis ?: defaultMillis
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        val selectedTime = selectedCal.timeInMillis
        activity.calendar.timeInMillis = selectedTime
        val cal = Calendar.getInstance()
        cal.timeInMillis = selectedTime
        // With month 2 and day 5 picked, an English locale shows Mar 05 followed by the year.
        val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        binding.startTimeText.text= formatter.format(cal.time)
    }
}
