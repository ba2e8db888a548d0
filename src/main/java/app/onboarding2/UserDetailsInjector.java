/*
 * Single-method interface that takes an OnboardingUserDetails, following the same shape as the
 * other injector interfaces.
 */
package app.onboarding2;

import com.torvavik.screens.onboardingnew.OnboardingUserDetails;

public interface UserDetailsInjector {
    void injectUserDetails(OnboardingUserDetails userDetails);
}
