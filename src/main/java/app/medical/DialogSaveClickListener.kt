/*
 * Handles the save tap of a two-checkbox dialog. Each checked box selects the matching reminder in
 * the activity, and then the dialog closes.
 */
package app.medical

import android.app.AlertDialog
import android.view.View
import app.binding.ChoiceDialogBinding
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.NewReminderModel

class DialogSaveClickListener(
    val dialogBinding: ChoiceDialogBinding,
    val activity: ReminderActivity,
    val reminder: NewReminderModel,
    val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) = dialogBinding.run {
        if (firstCheckBox.isChecked) {
            activity.selectReminder(reminder.reminders.first().id)
        }

        if (secondCheckBox.isChecked) {
            // The second reminder is read by index, so a checked second box needs at least two
            // reminders in the model.
            activity.selectReminder(reminder.reminders[1].id)
        }

        dialog.dismiss()
    }

}
