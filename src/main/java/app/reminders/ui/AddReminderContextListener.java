/*
 * Forwards the context-available callback to the add-reminder base, so that injection runs as soon
 * as the activity has a context to work with.
 */
package app.reminders.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddReminderContextListener implements OnContextAvailableListener {
    public final AddReminderBase owner;

    public AddReminderContextListener(AddReminderBase addReminderBase) {
        this.owner = addReminderBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
