package app.shop.ui;

import android.content.Context;

/**
 * Injects the owning activity once its context is available.
 */
public final class OrderHistoryListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * The activity to inject.
     */
    public final OrderHistoryActivity owner;

    public OrderHistoryListener(OrderHistoryActivity owner) {
        this.owner = owner;
    }

    /**
     * Ignores the context and forwards to the owner, whose injected103 flag prevents reinjection.
     */
    @Override
    public final void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
