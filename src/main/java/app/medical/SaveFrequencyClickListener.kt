/*
 * On click, stores the chosen frequency and the reminderCalendar time. In save mode it writes them
 * into the activity's mock reminders, persists them in preferences and refreshes the list.
 * Otherwise it sends them to updateReminder for the reminder's first entry. frequencyRef must hold
 * a String by the time of the click.
 */
package app.medical

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.NewReminderModel
import kotlin.jvm.internal.Ref

internal class SaveFrequencyClickListener(
    private val isSave: Boolean,
    private val reminder: NewReminderModel,
    private val activity: ReminderActivity,
    private val frequencyRef: Ref.ObjectRef<*>,
    private val updateDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (isSave) {
            // Only the ids "Vaccine", "Deworming" and "Grooming" change fields. Any other id
            // changes nothing but is still saved and refreshed. If petRemindersMock is null, the
            // safe calls skip every assignment.
            when (reminder.id) {
                "Vaccine" -> {
                    activity.petRemindersMock?.vaccinationDate =
                        activity.reminderCalendar.timeInMillis
                    activity.petRemindersMock?.vacctinationFreq = frequencyRef.element as String
                }
                "Deworming" -> {
                    activity.petRemindersMock?.dewormingDate =
                        activity.reminderCalendar.timeInMillis
                    activity.petRemindersMock?.dewormingFreq = frequencyRef.element as String
                }
                "Grooming" -> {
                    activity.petRemindersMock?.groomingDate =
                        activity.reminderCalendar.timeInMillis
                    activity.petRemindersMock?.groomingFreq = frequencyRef.element as String
                }
            }
            // The object is stored under the per-pet key "<petId>_MOCK_REMINDERS", the same key
            // SaveReminderClickListener reads back.
            activity.getPrefsHelper().putObject(
                activity.petRemindersMock,
                "${activity.petId}_MOCK_REMINDERS"
            )
            activity.refreshMockReminders(activity.petRemindersMock)
            updateDialog.dismiss()
        } else {
            // The String cast of the frequency happens here. The dialog is passed to
            // updateReminder rather than dismissed in this branch.
            activity.updateReminder(
                docId = reminder.reminders.first().id,
                remId = reminder.id,
                changedValue = frequencyRef.element as String,
                petId = activity.petId,
                timeStamp = activity.reminderCalendar.timeInMillis,
                reminder = reminder.reminders.first(),
                dialog = updateDialog
            )
        }
    }
}
