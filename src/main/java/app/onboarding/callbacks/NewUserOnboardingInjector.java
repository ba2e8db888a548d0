/*
 * Injects a NewUserOnboarding; NewUserOnboardingHiltActivity casts generatedComponent() to this
 * type.
 */
package app.onboarding.callbacks;

import com.torvavik.screens.onboarding.ui.NewUserOnboarding;

public interface NewUserOnboardingInjector {
  void injectNewUserOnboarding(NewUserOnboarding newUserOnboarding);
}
