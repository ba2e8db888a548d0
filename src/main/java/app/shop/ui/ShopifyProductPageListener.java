package app.shop.ui;

import android.content.Context;

/**
 * Injects the owning activity once its context is available.
 */
public final class ShopifyProductPageListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * The activity to inject.
     */
    public final ShopifyProductPageActivity owner;

    public ShopifyProductPageListener(ShopifyProductPageActivity owner) {
        this.owner = owner;
    }

    /**
     * The context is not used; the owner's injected100 flag keeps repeated calls from injecting
     * twice.
     */
    @Override
    public final void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
