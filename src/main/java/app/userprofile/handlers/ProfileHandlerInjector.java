package app.userprofile.handlers;

import com.torvavik.screens.userprofile.ui.MyProfileActivity;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface ProfileHandlerInjector {
    void injectMyProfileActivity(MyProfileActivity myProfileActivity);
}
