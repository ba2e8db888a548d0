package app.shop.ui;

import android.content.Context;

/**
 * Injects the owning activity once its context is available.
 */
public final class OrderHistoryDetailsListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * The activity to inject.
     */
    public final OrderHistoryDetailsActivity owner;

    public OrderHistoryDetailsListener(OrderHistoryDetailsActivity owner) {
        this.owner = owner;
    }

    /**
     * The context is not used; the owner's injected67 flag keeps repeated calls from injecting
     * twice.
     */
    @Override
    public final void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
