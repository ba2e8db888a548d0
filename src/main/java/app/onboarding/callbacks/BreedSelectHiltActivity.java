/*
 * Injects the activity once its context exists: the constructor registers a listener whose
 * callback calls injectActivity.
 */
package app.onboarding.callbacks;

import app.di.BaseActivity;

import com.torvavik.screens.onboarding.ui.BreedSelectActivity;

public abstract class BreedSelectHiltActivity extends BaseActivity {
  public boolean injected = false;

  public BreedSelectHiltActivity() {
    addOnContextAvailableListener(new BreedSelectContextListener(this));
  }

  @Override
  public final void injectActivity() {
    if (!injected) {
      // Set before injecting, so later calls return without injecting.
      injected = true;
      ((BreedSelectInjector) generatedComponent()).injectBreedSelect((BreedSelectActivity) this);
    }
  }
}
