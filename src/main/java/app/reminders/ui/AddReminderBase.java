/*
 * Base for the add-reminder screen that registers a context listener at construction. The first
 * available context triggers member injection, and the flag blocks any repeat.
 */
package app.reminders.ui;

import app.di.BaseActivity;

import com.torvavik.screens.reminder.ui.AddReminderActivity;

public abstract class AddReminderBase extends BaseActivity {
    public boolean injected = false;

    public AddReminderBase() {
        addOnContextAvailableListener(new AddReminderContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((AddReminderEntryPoint) generatedComponent()).
                injectAddReminder((AddReminderActivity) this);
    }
}
