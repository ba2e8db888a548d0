package app.reminder.ui;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface ReminderEntryPoint {
    void inject(SelectItemSheet fragment);
}
