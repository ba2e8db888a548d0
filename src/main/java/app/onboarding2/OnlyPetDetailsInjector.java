package app.onboarding2;

import com.torvavik.screens.onboardingnew.OnlyPetDetails;

/**
 * OnlyPetActivity casts generatedComponent() to this type and passes itself as OnlyPetDetails.
 */
public interface OnlyPetDetailsInjector {
    void injectOnlyPetDetails(OnlyPetDetails onlyPetDetails);
}
