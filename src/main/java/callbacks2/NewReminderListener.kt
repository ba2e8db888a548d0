/*
 * Callback that receives a NewReminderModel when a reminder is added.
 */
package callbacks2

import com.torvavik.screens.medical.model.NewReminderModel

interface NewReminderListener {
    fun onReminderAdded(newReminder: NewReminderModel)
}
