/*
 * Adds Hilt injection to a MediaPickerActivity subclass: a listener registered at construction
 * calls injectActivity, which casts this to NewUserOnboarding.
 */
package app.onboarding.callbacks;

import app.di.MediaPickerActivity;

import com.torvavik.screens.onboarding.ui.NewUserOnboarding;

public abstract class NewUserOnboardingHiltActivity extends MediaPickerActivity {
  public boolean injected = false;

  public NewUserOnboardingHiltActivity() {
    addOnContextAvailableListener(new NewUserOnboardingContextListener(this));
  }

  @Override
  public final void injectActivity() {
    if (!injected) {
      // Set before the injector runs, so a repeated call skips it.
      injected = true;
      ((NewUserOnboardingInjector) generatedComponent()).injectNewUserOnboarding((NewUserOnboarding) this);
    }
  }
}
