package app.notifications.hilt;

import android.content.Context;

/**
 * Forwards the activity's context-available event to the base's one-time injectActivity.
 */
public final class ManageNotificationListener implements e.b_2 {
  public final ManageNotificationBase base;
  public ManageNotificationListener(ManageNotificationBase base) {
    this.base = base;
  }

  @Override
  public final void a(Context context) {
    base.injectActivity();
  }
}
