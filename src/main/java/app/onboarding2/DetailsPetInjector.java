/*
 * Single-method interface that takes an OnboardingDetailsPet, shaped like the other injector
 * interfaces here.
 */
package app.onboarding2;

import com.torvavik.screens.onboardingnew.OnboardingDetailsPet;

public interface DetailsPetInjector {
    void injectDetailsPet(OnboardingDetailsPet onboardingDetailsPet);
}
