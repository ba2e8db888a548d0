/*
 * Writes every TimePicker hour and minute change into the activity's reminderCalendar. The save
 * and update listeners later read that calendar's millis.
 */
package app.medical

import android.widget.TimePicker
import com.torvavik.screens.medical.ReminderActivity

class ReminderTimeSetListener2(private val activity: ReminderActivity) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(picker: TimePicker?, hour: Int, minute: Int) {
        activity.reminderCalendar.set(java.util.Calendar.HOUR_OF_DAY, hour)
        activity.reminderCalendar.set(java.util.Calendar.MINUTE, minute)
    }
}
