package app.onboarding2;

import com.torvavik.screens.onboardingnew.OnboardingUserPetActivity;

/**
 * PetOnboardingActivity casts generatedComponent() to this type and passes itself as an OnboardingUserPetActivity.
 */
public interface PetActivityInjector {
    void injectPetActivity(OnboardingUserPetActivity userdatail);
}
