/*
 * Context-availability callback that forwards to its owning activity's injectActivity, so
 * injection of that activity happens when its context becomes available.
 */
package app.notifications.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ManageNotificationListener implements OnContextAvailableListener {
  public final ManageNotificationBase base;
  public ManageNotificationListener(ManageNotificationBase base) {
    this.base = base;
  }

  @Override
  public final void onContextAvailable(Context context) {
    base.injectActivity();
  }
}
