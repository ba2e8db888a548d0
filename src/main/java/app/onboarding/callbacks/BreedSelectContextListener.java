/*
 * Runs the activity's injection as soon as a context becomes available; the context argument is
 * ignored, and injection goes through injectActivity.
 */
package app.onboarding.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BreedSelectContextListener implements OnContextAvailableListener {
  public final BreedSelectHiltActivity activity;

  public BreedSelectContextListener(BreedSelectHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.injectActivity();
  }
}
