/*
 * Saves one or two time slots of a reminder through the activity's updateReminder. The first slot
 * comes from calendar and the optional second slot from calendar2Ref.
 */
package app.medical

import android.icu.util.Calendar
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.NewReminderModel
import kotlin.jvm.internal.Ref

class ReminderSlotClickListener(
    private val calendar: Calendar,
    private val calendar2Ref: Ref.ObjectRef<*>,
    private val activity: ReminderActivity,
    private val reminder: NewReminderModel,
    private val updateDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The update goes ahead when no second slot is set or when the two slots differ in millis.
        // For example, 08:00 and 20:00 update both slots, and 08:00 with no second slot updates
        // only the first. 08:00 and 08:00 fall to the toast below.
        if (calendar2Ref.element == null || calendar.timeInMillis != (calendar2Ref.element as Calendar?)?.timeInMillis) {
            activity.updateReminder(
                docId = reminder.reminders.first().id,
                remId = reminder.id,
                changedValue = reminder.reminders.first().frequency,
                petId = activity.petId,
                timeStamp = calendar.timeInMillis,
                reminder = reminder.reminders.first(),
                dialog = updateDialog
            )

            // A second slot needs at least two entries in reminder.reminders, because index 1 is
            // read. Both calls receive the same dialog.
            if (calendar2Ref.element != null) {
                activity.updateReminder(
                    docId = reminder.reminders[1].id,
                    remId = reminder.id,
                    changedValue = reminder.reminders[1].frequency,
                    petId = activity.petId,
                    timeStamp = (calendar2Ref.element as Calendar).timeInMillis,
                    reminder = reminder.reminders[1],
                    dialog = updateDialog
                )
            }
        } else {
            // When the two slots match, nothing is sent and the sheet stays open.
            Toast.makeText(activity, "Both slots can't be the same", Toast.LENGTH_SHORT).show()
        }

    }
}
