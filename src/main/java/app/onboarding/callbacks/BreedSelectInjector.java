/*
 * Injects a BreedSelectActivity; BreedSelectHiltActivity casts generatedComponent() to this type.
 */
package app.onboarding.callbacks;

import com.torvavik.screens.onboarding.ui.BreedSelectActivity;

public interface BreedSelectInjector {
  void injectBreedSelect(BreedSelectActivity breedSelectActivity);
}
