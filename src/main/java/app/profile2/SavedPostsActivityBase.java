/*
 * Injects a SavedPosts activity once through SavedPostsInjector: the listener registered in the
 * constructor triggers injectActivity, and the injected flag prevents a second injection.
 */
package app.profile2;

import com.torvavik.screens.userprofile.SavedPosts;

import app.di.BaseActivity;

public abstract class SavedPostsActivityBase extends BaseActivity {
    public boolean injected = false;

    public SavedPostsActivityBase() {
        addOnContextAvailableListener(new SavedPostsContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            ((SavedPostsInjector) generatedComponent()).injectSavedPosts((SavedPosts) this);
        }
    }
}
