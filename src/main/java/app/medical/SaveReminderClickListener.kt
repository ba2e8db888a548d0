/*
 * Handles the first-time reminder setup for a pet. It stores the three chosen dates with fixed
 * default frequencies in preferences, closes the three date sheets and restores the main view. It
 * then reads the stored JSON back into activity.petRemindersMock, shows a success dialog and adds
 * a mock card for each of five categories whose reminder is not yet set. The read-back must follow
 * the write, because the cards take their dates and frequencies from it.
 */
package app.medical

import android.content.SharedPreferences
import android.view.View
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.MockReminders
import com.torvavik.screens.medical.model.PetRemindersMock
import app.util4.hide
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

internal class SaveReminderClickListener(
    private val activity: ReminderActivity,
    private val vaccinationDate: Ref.LongRef,
    private val dewormingDate: Ref.LongRef,
    private val groomingDate: Ref.LongRef,
    private val petId: String,
    private val vaccinationDialog: BottomSheetDialog,
    private val dewormingDialog: BottomSheetDialog,
    private val groomingDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The frequencies are fixed here: Yearly, Quarterly and Monthly. The key uses the
        // constructor's petId, but the read below uses activity.petId, so the two must be equal
        // for the read to find this object.
        activity.getPrefsHelper().putObject(
            PetRemindersMock(
                vaccinationDate.element,
                dewormingDate.element,
                groomingDate.element,
                vacctinationFreq = "Yearly",
                dewormingFreq = "Quarterly",
                groomingFreq = "Monthly"
            ),
            "${petId}_MOCK_REMINDERS"
        )
        // Hiding the blur layer and setting alpha to 1 makes the reminders list fully visible
        // again.
        activity.getBinding().blurViewLl.hide()
        activity.getBinding().upcomingRemindersLl.alpha = 1f
        vaccinationDialog.dismiss()
        dewormingDialog.dismiss()
        groomingDialog.dismiss()

        // Read the saved reminders back from the stored JSON
        val preferences: SharedPreferences = activity.getPrefsHelper().preferences
        // stored stays null when the key is missing or blank, or when parsing fails. Each card
        // below then falls back to the current time and its default frequency.
        var stored: Any? = null
        val json = preferences.getString("${activity.petId}_MOCK_REMINDERS", null)
        if (!json.isNullOrBlank()) {
            try {
                val element = JsonParser.parseString(json)
                stored = Gson().fromJson(element, PetRemindersMock::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        activity.petRemindersMock = stored as PetRemindersMock?
        activity.showSuccessDialog("Sit back and relax! We will let you know when your buddy needs you", R.raw.reminderadded)

        // Each card takes its frequency text from the second value of getFrequencyDetails and its
        // enum from the upper-cased name. For example, a stored "Yearly" gives frequencyEnum
        // "YEARLY", and a missing date gives the current time.
        if (!activity.isVaccineReminderSet) {
            activity.addMockReminder(
                reminder = MockReminders(
                    timestamp = activity.petRemindersMock?.vaccinationDate ?: System.currentTimeMillis(),
                    bgColor = "#EBF5ED",
                    reminderCategory = "Vaccine",
                    frequency = ReminderActivity.getFrequencyDetails(activity.petRemindersMock?.vacctinationFreq ?: "Yearly").second,
                    status = false,
                    frequencyEnum = (activity.petRemindersMock?.vacctinationFreq ?: "Yearly").uppercase()
                )
            )
        }
        if (!activity.isDewormingReminderSet) {
            activity.addMockReminder(
                reminder = MockReminders(
                    timestamp = activity.petRemindersMock?.dewormingDate ?: System.currentTimeMillis(),
                    bgColor = "#F9EDE6",
                    reminderCategory = "Deworming",
                    frequency = ReminderActivity.getFrequencyDetails(activity.petRemindersMock?.dewormingFreq ?: "Quarterly").second,
                    status = false,
                    frequencyEnum = (activity.petRemindersMock?.dewormingFreq ?: "Quarterly").uppercase()
                )
            )
        }
        if (!activity.isGroomingReminderSet) {
            activity.addMockReminder(
                reminder = MockReminders(
                    timestamp = activity.petRemindersMock?.groomingDate ?: System.currentTimeMillis(),
                    bgColor = "#F7EDF5",
                    reminderCategory = "Grooming",
                    frequency = ReminderActivity.getFrequencyDetails(activity.petRemindersMock?.groomingFreq ?: "Monthly").second,
                    status = false,
                    frequencyEnum = (activity.petRemindersMock?.groomingFreq ?: "Monthly").uppercase()
                )
            )
        }
        // Walks and Meals have no stored date or frequency. They always use the current time, "2
        // times a day" and "DAILY".
        if (!activity.isWalksReminderSet) {
            activity.addMockReminder(
                reminder = MockReminders(
                    timestamp = System.currentTimeMillis(),
                    bgColor = "#FBFAE6",
                    reminderCategory = "Walks",
                    frequency = "2 times a day",
                    status = false,
                    frequencyEnum = ("Daily").uppercase()
                )
            )
        }
        if (!activity.isMealsReminderSet) {
            activity.addMockReminder(
                reminder = MockReminders(
                    timestamp = System.currentTimeMillis(),
                    bgColor = "#EEEDF7",
                    reminderCategory = "Meals",
                    frequency = "2 times a day",
                    status = false,
                    frequencyEnum = ("Daily").uppercase()
                )
            )
        }
    }
}
