package app.onboarding2;

/**
 * PetOnboardingFragment casts e0() to this type and passes itself as an
 * ExecuteWithAuthContinuation.
 */
public interface OnboardingActivityInjector {
    void injectActivity(ExecuteWithAuthContinuation continuation);
}
