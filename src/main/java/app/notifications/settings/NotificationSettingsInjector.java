package app.notifications.settings;

import com.torvavik.feature_notification.presentation.notification_screen.NotificationActivity;

/**
 * Activity component entry point for NotificationActivity's injected fields.
 */
public interface NotificationSettingsInjector {
    void injectNotificationActivity(NotificationActivity notificationActivity);
}
