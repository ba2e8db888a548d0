/*
 * Forwards the context callback to its activity's injectActivity and ignores the given context;
 * the activity's flag keeps repeat callbacks from injecting twice.
 */
package app.addons;

import android.content.Context;

import listeners.ContextReadyListener;

public final class MemoryBookContextListener implements ContextReadyListener {
    public final MemoryBookActivity activity;

    public MemoryBookContextListener(MemoryBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        activity.injectActivity();
    }
}
