/*
 * Handles a date chosen in a date picker. It merges the picked year, month and day into the
 * earlier selection and stores the result on the activity's shared calendar. It then shows the
 * date as text, refreshes the activity display and hands the calendar to the time-slot adapter so
 * the slots re-render.
 */
package app.walks

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerListener(
    private val selectedDate: Long?,
    private val fallbackMillis: Long,
    private val activity: PetDetailsDogWalkingTrialActivity
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Update calendar with new date
        Calendar.getInstance().apply {
            // Starting from the earlier selection, or from the fallback when there is none, keeps
            // its time of day so that only the date fields change.
            timeInMillis = selectedDate ?: fallbackMillis
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }.also { calendar ->
            val selectedMillis = calendar.timeInMillis
            activity.selectedCalendar.timeInMillis = selectedMillis

            // Update date display
            val displayFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            val displayCalendar = Calendar.getInstance().apply { timeInMillis = selectedMillis }
            val dateText = displayFormat.format(displayCalendar.time)
            activity.binding.nameView.setText(dateText)

            PetDetailsDogWalkingTrialActivity.refreshDisplay(activity)

            // Update TimeSlotAdapter
            activity.timeSlotAdapter?.apply {
                // The adapter receives the activity's calendar object itself rather than a copy,
                // so later changes to that calendar are seen by the adapter too.
                this.calendar = activity.selectedCalendar
                notifyDataSetChanged()
            }
        }
    }
}
