/*
 * Sends an update for the reminder's first entry, built from the bottom sheet's text fields and
 * the time held in the activity's reminderCalendar.
 */
package app.medical

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.NewReminderModel
import app.binding.TimeSelectionBinding

internal class UpdateReminderClickListener(
    private val activity: ReminderActivity,
    private val reminder: NewReminderModel,
    private val bottomSheetBinding: TimeSelectionBinding,
    private val updateDialog: BottomSheetDialog
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.updateReminder(
            docId = reminder.reminders.first().id,
            remId = bottomSheetBinding.nameInput.text.toString().trim(),
            changedValue = bottomSheetBinding.endTimeText.text.toString(),
            petId = activity.petId,
            timeStamp = activity.reminderCalendar.timeInMillis,
            reminder = reminder.reminders.first(),
            dialog = updateDialog
        )
    }
}
