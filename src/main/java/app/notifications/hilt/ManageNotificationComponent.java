/*
 * Declares the single injection entry point for ManageNotificationActivity.
 */
package app.notifications.hilt;

import com.torvavik.feature_notification.presentation.manage_notification_screen.ManageNotificationActivity;

public interface ManageNotificationComponent {
  void inject(ManageNotificationActivity activity);
}
