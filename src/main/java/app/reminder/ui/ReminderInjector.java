package app.reminder.ui;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface ReminderInjector {
    void inject(CategoryRemindersFragment fragment);
}
