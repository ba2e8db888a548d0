package app.onboarding2;

import com.torvavik.screens.onboardingnew.OnboardingUserPetActivity;

/**
 * PetOnboardingActivity casts e0() to this type and passes itself as an OnboardingUserPetActivity.
 */
public interface PetActivityInjector {
    void injectPetActivity(OnboardingUserPetActivity userdatail);
}
