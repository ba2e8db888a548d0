/*
 * Defers injection until a context is available by registering a listener in the constructor;
 * injectActivity then injects once through LocationSelectInjector.
 */
package app.onboarding.callbacks;

import app.di.BaseActivity;

import com.torvavik.screens.onboarding.ui.LocationSelectActivity;

public abstract class LocationSelectHiltActivity extends BaseActivity {
  public boolean injected = false;

  public LocationSelectHiltActivity() {
    addOnContextAvailableListener(new LocationSelectContextListener(this));
  }

  @Override
  public final void injectActivity() {
    // False only until the first call.
    if (!injected) {
      injected = true;
      ((LocationSelectInjector) generatedComponent()).injectLocationSelect((LocationSelectActivity) this);
    }
  }
}
