/*
 * Androidx OnContextAvailableListener that forwards to SavedPostsActivityBase.injectActivity
 * without using the context; the activity's own flag makes repeated callbacks inject nothing.
 */
package app.profile2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SavedPostsContextListener implements OnContextAvailableListener {
    public final SavedPostsActivityBase activity;

    public SavedPostsContextListener(SavedPostsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}
