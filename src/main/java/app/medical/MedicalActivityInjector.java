package app.medical;

import com.torvavik.screens.medical.ReminderActivity;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface MedicalActivityInjector {
    void injectReminderActivity(ReminderActivity reminderActivity);
}
