/*
 * Listener that triggers injection on its activity once the activity's context becomes available.
 * It ignores the given context and delegates to injectActivity.
 */
package app.onboarding.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionContextListener implements OnContextAvailableListener {
    public final LocationPermissionBaseActivity activity;

    public InjectionContextListener(LocationPermissionBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}
