/*
 * Maps sheet row 0 or 1 to snoozeReminder with true or false, and other indexes do nothing. A null
 * selectedReminder makes the !! throw.
 */
package app.reminder.ui

class ReminderSnoozeListener(private val owner: CategoryRemindersFragment) :
    SelectItemSheet.OnItemSelectedListener {

    override fun onItemSelected(index: Int) {
        when (index) {
            0 -> {
                owner.snoozeReminder(owner.selectedReminder?.id!!, true)
            }

            1 -> {
                owner.snoozeReminder(owner.selectedReminder?.id!!, false)
            }
        }
    }
}
