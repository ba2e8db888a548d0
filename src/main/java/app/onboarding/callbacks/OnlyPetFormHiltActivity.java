/*
 * Extends MediaPickerActivity with deferred injection: the constructor registers a context
 * listener, and injectActivity casts generatedComponent() to OnlyPetFormInjector and injects once.
 */
package app.onboarding.callbacks;

import app.di.MediaPickerActivity;

import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity;

public abstract class OnlyPetFormHiltActivity extends MediaPickerActivity {
  public boolean injected = false;

  public OnlyPetFormHiltActivity() {
    addOnContextAvailableListener(new OnlyPetFormContextListener(this));
  }

  @Override
  public final void injectActivity() {
    if (!injected) {
      // Later callbacks find the flag true and skip.
      injected = true;
      ((OnlyPetFormInjector) generatedComponent()).injectOnlyPetForm((OnlyPetFormActivity) this);
    }
  }
}
