package app.di;

import android.content.Context;

/**
 * Injects the owning activity once its context is available.
 */
public final class ActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * The activity to inject.
     */
    public final HiltComponentActivity owner;

    public ActivityInjectListener(HiltComponentActivity owner) {
        this.owner = owner;
    }

    /**
     * The context argument is unused; the listener only forwards to the owner's injectActivity
     * method.
     */
    @Override
    public final void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
