package app.onboarding2;

import com.torvavik.screens.onboardingnew.OnlyPetDetails;

/**
 * OnlyPetActivity casts e0() to this type and passes itself as OnlyPetDetails.
 */
public interface OnlyPetDetailsInjector {
    void injectOnlyPetDetails(OnlyPetDetails onlyPetDetails);
}
