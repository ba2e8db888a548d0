/*
 * Wraps each remote reminder call in a suspend lambda without running it, so the request happens
 * only when the caller invokes the returned lambda.
 */
package app.reminder.data

import com.google.gson.JsonObject

class ReminderRepository(val reminderRemoteDataSource: ReminderRemoteDataSource) {

    /**
     * Set Reminder
     */
    fun setReminder(requestBody: JsonObject) = suspend { reminderRemoteDataSource.setReminder(requestBody) }

    /**
     * Update Reminder
     */
    fun updateReminderLatest(reminderId: String?, requestBody: JsonObject, updateAll: Boolean) = suspend {
        // A null reminder id reaches the data source as an empty string; deleteReminders does the
        // same.
        reminderRemoteDataSource.updateReminderLatest(
            reminderId ?: "", requestBody, updateAll
        )
    }

    fun deleteReminders(reminderId: String?, sendAll: Boolean) = suspend { reminderRemoteDataSource.deleteReminder(reminderId ?: "", sendAll) }

}
