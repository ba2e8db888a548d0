/*
 * Handles a date picked for a monthly reminder and enables the action button. The picked day takes
 * its time of day from baseTimeMillis and is written into ReminderActivity's shared calendar.
 * While isDateBlocked reports that calendar blocked, the date moves forward one month at a time.
 * It then gets hour 11 and is stored in resultRef, while the title still shows the date as picked.
 */
package app.medical

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.binding.ActionCardBinding
import com.torvavik.screens.medical.ReminderActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class MonthlyDateSetListener(
    val baseTimeMillis: Long,
    val binding: ActionCardBinding,
    val activity: ReminderActivity,
    val resultRef:  Ref.LongRef)
    : DatePickerDialog.OnDateSetListener{
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedCal = Calendar.getInstance().apply {
            timeInMillis = baseTimeMillis
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }

        val selectedTime = selectedCal.timeInMillis
        binding.actionButton.isEnabled = true

// Adjust to next valid month if blocked
        activity.calendar.timeInMillis = selectedTime
        while (ReminderActivity.isDateBlocked(activity, activity.calendar)) {
            // Calendar.add clamps the day to the new month's length, so a blocked Jan 31 becomes
            // Feb 28 or 29, and later steps keep that shorter day.
            activity.calendar.add(Calendar.MONTH, 1)
        }

// Set the hour at the end
        activity.calendar.set(Calendar.HOUR_OF_DAY, 11)
        resultRef.element = activity.calendar.timeInMillis

// Update UI
        val cal = Calendar.getInstance()
        cal.timeInMillis = selectedTime
        val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        binding.titleText.text= formatter.format(cal.time)
    }
}
