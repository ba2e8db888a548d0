/*
 * Waits for the activity's context-available callback, then runs the owner's injectActivity, so
 * injection happens at the first point a context exists.
 */
package app.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HealthrecordsNewContextListener implements OnContextAvailableListener {
    public final HealthrecordsNewBase owner;

    public HealthrecordsNewContextListener(HealthrecordsNewBase healthrecordsNewBase) {
        this.owner = healthrecordsNewBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
