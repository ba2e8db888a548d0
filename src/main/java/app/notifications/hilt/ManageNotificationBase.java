/*
 * Activity base that injects a ManageNotificationActivity through its generated component. A
 * listener added in the constructor runs injection when a context becomes available.
 */
package app.notifications.hilt;

import com.torvavik.feature_notification.presentation.manage_notification_screen.ManageNotificationActivity;

import app.di.BaseActivity;

public abstract class ManageNotificationBase extends BaseActivity {
  
  public boolean started = false;

  public ManageNotificationBase() {
    addOnContextAvailableListener(new ManageNotificationListener(this));
  }

  @Override
  public final void injectActivity() {
    // The started flag acts as a once-only guard, and the cast requires a
    // ManageNotificationActivity instance.
    if (!started) {
      started = true;
      ManageNotificationComponent c = (ManageNotificationComponent) generatedComponent();
      c.inject((ManageNotificationActivity) this);
    }
  }

}
