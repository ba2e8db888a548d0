/*
 * Relays the context-available event to LocationSelectHiltActivity.injectActivity; the context
 * argument is ignored, and the activity's flag prevents repeated injection.
 */
package app.onboarding.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LocationSelectContextListener implements OnContextAvailableListener {
  public final LocationSelectHiltActivity activity;

  public LocationSelectContextListener(LocationSelectHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectActivity();
  }
}
