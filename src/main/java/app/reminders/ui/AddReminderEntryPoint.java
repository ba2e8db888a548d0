/*
 * Entry point the component implements to inject an add-reminder activity.
 */
package app.reminders.ui;

import com.torvavik.screens.reminder.ui.AddReminderActivity;

public interface AddReminderEntryPoint {
    void injectAddReminder(AddReminderActivity activity);
}
