package app.userprofile.handlers;

import com.torvavik.screens.userprofile.ui.UserEditProfileActivity;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface ProfileHandlerEntryPoint {
    void injectUserEditProfileActivity(UserEditProfileActivity userEditProfileActivity);
}
