package app.petprofile.share;

import com.torvavik.screens.petprofile.ui.ShareProfileActivity;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface PetShareInjector {
    void injectShareProfileActivity(ShareProfileActivity shareProfileActivity);
}
