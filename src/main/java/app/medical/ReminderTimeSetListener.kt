/*
 * Sets the picked hour and minute on the given calendar in place, so every holder of that instance
 * sees them, then shows the time in priceView.
 */
package app.medical

import android.app.TimePickerDialog
import android.icu.util.Calendar
import android.widget.TimePicker
import app.binding.DetailCardBinding
import app.util4.formatTime

class ReminderTimeSetListener(val calendar: Calendar,val binding: DetailCardBinding):
    TimePickerDialog.OnTimeSetListener{
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        binding.priceView.text = formatTime(calendar.timeInMillis)
    }
}
