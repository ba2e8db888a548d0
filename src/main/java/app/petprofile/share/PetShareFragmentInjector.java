package app.petprofile.share;

import com.torvavik.screens.petprofile.ui.PetProfileDetailActivity;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface PetShareFragmentInjector {
    void injectPetProfileDetailActivity(PetProfileDetailActivity petProfileDetailActivity);
}
