/*
 * Context-available listener that calls injectActivity on the InjectedActivity that registered it
 * in its constructor.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectOnContextListener implements OnContextAvailableListener {

    public final InjectedActivity activity;

    public InjectOnContextListener(InjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {

        activity.injectActivity();
    }
}
