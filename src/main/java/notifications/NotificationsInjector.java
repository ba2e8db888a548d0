package notifications;

import com.torvavik.screens.notification.NotificationsCenterActivity;

/**
 * Activity component entry point for NotificationsCenterActivity's injected fields.
 */
public interface NotificationsInjector {
    void injectNotificationsCenterActivity(NotificationsCenterActivity notificationsCenterActivity);
}
