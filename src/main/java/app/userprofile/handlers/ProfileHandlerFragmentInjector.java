package app.userprofile.handlers;

import com.torvavik.screens.userprofile.ui.SharePetProfileinProfileSection;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface ProfileHandlerFragmentInjector {
    void injectSharePetProfileinProfileSection(SharePetProfileinProfileSection sharePetProfileinProfileSection);
}
