package app.shop.ui;

import android.content.Context;

/**
 * Injects the owning activity once its context is available.
 */
public final class CheckoutListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * The activity to inject.
     */
    public final CheckoutActivity2 owner;

    public CheckoutListener(CheckoutActivity2 owner) {
        this.owner = owner;
    }

    /**
     * Ignores the context and forwards to the owner, whose injected102 flag prevents reinjection.
     */
    @Override
    public final void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
