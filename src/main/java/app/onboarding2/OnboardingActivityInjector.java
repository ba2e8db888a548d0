package app.onboarding2;

/**
 * PetOnboardingFragment casts generatedComponent() to this type and passes itself as a
 * PetPromptDialog.
 */
public interface OnboardingActivityInjector {
    void injectActivity(PetPromptDialog continuation);
}
