/*
 * Turns a time picked in the new-reminder sheet into a daily reminder for tomorrow at that hour
 * and minute. It hands the reminder to ReminderActivity.saveReminder, then closes the bottom
 * sheet.
 */
package app.medical

import android.app.TimePickerDialog
import android.icu.util.Calendar
import android.widget.TimePicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.MockReminders
import com.torvavik.screens.medical.model.NewReminderModel

class NewReminderTimeListener(
    val activity: ReminderActivity,
    val model: NewReminderModel,
    val dialog: BottomSheetDialog) : TimePickerDialog.OnTimeSetListener{
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // The day is always advanced, even when the picked time is still ahead today. Seconds and
        // milliseconds stay those of the current moment.
        val calendar = Calendar.getInstance().apply {
            // Move to the next day
            add(Calendar.DAY_OF_MONTH, 1)
            // Set the selected hour and minute
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        val reminder =  MockReminders(
            timestamp = calendar.timeInMillis, reminderCategory = model.id,
            frequency = "Daily", frequencyEnum = "DAILY")
        activity.saveReminder(reminder)
        dialog.dismiss()
    }
}
