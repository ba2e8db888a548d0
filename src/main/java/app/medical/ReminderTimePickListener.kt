/*
 * Copies each hour and minute change from a TimePicker into the activity's shared
 * reminderCalendar. The date and the other fields keep their current values.
 */
package app.medical

import android.widget.TimePicker
import com.torvavik.screens.medical.ReminderActivity
import java.util.Calendar

class ReminderTimePickListener(private val activity: ReminderActivity) : TimePicker.OnTimeChangedListener{
    override fun onTimeChanged(picker: TimePicker?, hour: Int, minute: Int) {
        activity.reminderCalendar.set(Calendar.HOUR_OF_DAY, hour)
        activity.reminderCalendar.set(Calendar.MINUTE, minute)
    }

}
