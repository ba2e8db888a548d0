package app.petdetails.ui;

import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity;

/**
 * Entry point that the pet details screen casts generatedComponent() to before injecting.
 */
public interface PetDetailsInjector {
    void injectPetDetailsActivity(PetDetailsActivity petDetailsActivity);
}
