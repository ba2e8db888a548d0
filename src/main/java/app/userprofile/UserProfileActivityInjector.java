package app.userprofile;

import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface UserProfileActivityInjector {
    void injectPublicMemoriesExtendedView(PublicMemoriesExtendedView publicMemoriesExtendedView);
}
