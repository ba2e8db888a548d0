/*
 * Injects an OnlyPetFormActivity; OnlyPetFormHiltActivity casts generatedComponent() to this type.
 */
package app.onboarding.callbacks;

import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity;

public interface OnlyPetFormInjector {
  void injectOnlyPetForm(OnlyPetFormActivity onlyPetFormActivity);
}
