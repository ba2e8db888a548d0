package app.profile2;

import com.torvavik.screens.userprofile.CompleteProfileActivity;

/**
 * CompleteProfileActivityBase casts generatedComponent() to this type and passes itself as a
 * CompleteProfileActivity.
 */
public interface CompleteProfileInjector {
    void injectCompleteProfile(CompleteProfileActivity completeProfileActivity);
}
