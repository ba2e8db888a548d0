package app.shop.ui;

import android.content.Context;

/**
 * Injects the owning activity once its context is available.
 */
public final class CartListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * The activity to inject.
     */
    public final CartActivity owner;

    public CartListener(CartActivity owner) {
        this.owner = owner;
    }

    /**
     * Ignores the context and forwards to the owner, whose injected101 flag prevents reinjection.
     */
    @Override
    public final void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
