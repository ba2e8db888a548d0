/*
 * Passes the context callback straight to WrappedActivity.injectActivity without using the
 * context; repeat callbacks are harmless because that method checks its own flag.
 */
package app.addons;

import android.content.Context;

import listeners.ContextReadyListener;

public final class WrappedActivityContextListener implements ContextReadyListener {
    public final WrappedActivity activity;

    public WrappedActivityContextListener(WrappedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        activity.injectActivity();
    }
}
