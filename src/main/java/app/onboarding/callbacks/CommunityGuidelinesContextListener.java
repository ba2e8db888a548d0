/*
 * Forwards the context-available callback to the activity's injectActivity, so injection waits
 * until a context exists; the passed context is not used.
 */
package app.onboarding.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CommunityGuidelinesContextListener implements OnContextAvailableListener {
  public final CommunityGuidelinesHiltActivity activity;

  public CommunityGuidelinesContextListener(CommunityGuidelinesHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectActivity();
  }
}
