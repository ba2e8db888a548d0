package app.onboarding.ui;

import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity;

/**
 * Activity component entry point for UserDetailsActivity's injected fields.
 */
public interface OnboardingInjector {
    void injectUserDetailsActivity(UserDetailsActivity userDetailsActivity);
}
