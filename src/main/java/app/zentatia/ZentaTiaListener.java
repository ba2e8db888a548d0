package app.zentatia;

import android.content.Context;

/**
 * Injects the owning activity once its context is available.
 */
public final class ZentaTiaListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * The activity to inject.
     */
    public final ZentaTiaActivity owner;

    public ZentaTiaListener(ZentaTiaActivity owner) {
        this.owner = owner;
    }

    /**
     * Ignores the context and forwards to the owner, whose flag keeps repeat calls from injecting
     * again.
     */
    @Override
    public final void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
