/*
 * Single-method callback that is invoked with a reminder-categories fragment.
 */
package app.reminders.ui;

public interface ReminderEventListener {
    void onReminderEvent(ReminderCategoriesFragment fragment);
}
