/*
 * Writes a picked hour and minute into the calendar held in calendarRef, where its owner sees the
 * change, and shows that time in statusView; a null element makes !! throw.
 */
package app.medical

import android.app.TimePickerDialog
import android.icu.util.Calendar
import android.widget.TimePicker
import app.binding.DetailCardBinding
import app.util4.formatTime
import kotlin.jvm.internal.Ref

class ReminderTimeRefListener(
    val calendarRef: Ref.ObjectRef<Calendar?>,
    val binding: DetailCardBinding):
    TimePickerDialog.OnTimeSetListener{
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        calendarRef.element!!.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendarRef.element!!.set(Calendar.MINUTE, minute)
        binding.statusView.text = formatTime(calendarRef.element!!.timeInMillis)
    }
}
