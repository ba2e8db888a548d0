/*
 * Updates the reminder screen from a list of upcoming reminders: it sets one flag per reminder
 * category found, toggles the upcoming section's visibility, submits the list to the adapter, then
 * refreshes reminders.
 */
package app.medical

import app.util4.hide
import app.util4.show
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.NewReminderModel

class UpcomingRemindersHandler(private val activity: ReminderActivity) : (List<NewReminderModel>) -> Unit {
    override fun invoke(upcomingReminders: List<NewReminderModel>) {
        // Flags are cleared first so that a category dropped from the new list does not stay
        // marked from an earlier call.
        activity.hasVaccine = false
        activity.hasDeworming = false
        activity.hasGrooming = false
        activity.hasMeals = false
        activity.hasWalks = false

        // Ids are matched exactly and case-sensitively; unknown ids set no flag, and repeated ids
        // just set the same flag again.
        for (upcoming in upcomingReminders) {
            if (upcoming.id == "Vaccine") {
                activity.hasVaccine = true
            }
            if (upcoming.id == "Deworming") {
                activity.hasDeworming = true
            }
            if (upcoming.id == "Grooming") {
                activity.hasGrooming = true
            }
            if (upcoming.id == "Walks") {
                activity.hasWalks = true
            }
            if (upcoming.id == "Meals") {
                activity.hasMeals = true
            }
        }

        if (upcomingReminders.isEmpty()) {
            activity.getBinding().upcomingRemindersTxt.hide()
            activity.getBinding().upcomingReminderRv.hide()
        } else {
            activity.getBinding().upcomingRemindersTxt.show()
            activity.getBinding().upcomingReminderRv.show()
        }
        activity.upcomingRemindersAdapter.differ.submitList(
            upcomingReminders,
            null
        )

        activity.refreshReminders(null)
    }
}
