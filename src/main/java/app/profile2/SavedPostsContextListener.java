package app.profile2;

import android.content.Context;

import listeners.ContextReadyListener;

/**
 * Forwards context readiness to the activity's injectActivity and ignores the context argument.
 */
public final class SavedPostsContextListener implements ContextReadyListener {
    public final SavedPostsActivityBase activity;

    public SavedPostsContextListener(SavedPostsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        activity.injectActivity();
    }
}
