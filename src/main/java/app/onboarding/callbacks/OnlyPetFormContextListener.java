/*
 * Triggers OnlyPetFormHiltActivity's one-time injection when the context becomes available; the
 * context argument is unused.
 */
package app.onboarding.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OnlyPetFormContextListener implements OnContextAvailableListener {
  public final OnlyPetFormHiltActivity activity;

  public OnlyPetFormContextListener(OnlyPetFormHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectActivity();
  }
}
