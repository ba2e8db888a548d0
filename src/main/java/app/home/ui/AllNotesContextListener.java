/*
 * Connects the activity's context-available callback to the all-notes base's injectActivity, so
 * injection waits until a context exists.
 */
package app.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AllNotesContextListener implements OnContextAvailableListener {
    public final AllNotesBase owner;

    public AllNotesContextListener(AllNotesBase allNotesBase) {
        this.owner = allNotesBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
