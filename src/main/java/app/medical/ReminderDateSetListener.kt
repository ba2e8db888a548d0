/*
 * Merges the picked year, month and day into a base timestamp, writes the result into the
 * activity's selectedDate and shows it formatted in the form's title.
 */
package app.medical

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.binding.ReminderFormBinding
import com.torvavik.screens.medical.ReminderActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReminderDateSetListener(
    private val timeInMillis: Long,
    private val activity: ReminderActivity,
    private val binding: ReminderFormBinding
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()

        // Starting from the given timeInMillis keeps its hour, minute and second; only the date
        // fields are replaced.
        calendar.timeInMillis = timeInMillis
        calendar.set(Calendar.YEAR, year)
        // DatePicker months are zero-based like Calendar.MONTH, so the value passes through
        // unchanged.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val updatedTimeInMillis = calendar.timeInMillis
        activity.selectedDate.timeInMillis = updatedTimeInMillis
        val cal = Calendar.getInstance()
        cal.timeInMillis = updatedTimeInMillis
        val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        binding.titleText.text = formatter.format(cal.time)
    }

}
