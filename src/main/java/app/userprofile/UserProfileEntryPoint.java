package app.userprofile;

import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface UserProfileEntryPoint {
    void injectUserPublicProfileView(UserPublicProfileView userPublicProfileView);
}
