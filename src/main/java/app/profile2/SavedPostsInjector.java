package app.profile2;

import com.torvavik.screens.userprofile.SavedPosts;

/**
 * SavedPostsActivityBase casts generatedComponent() to this type and passes itself as SavedPosts.
 */
public interface SavedPostsInjector {
    void injectSavedPosts(SavedPosts savedPosts);
}
