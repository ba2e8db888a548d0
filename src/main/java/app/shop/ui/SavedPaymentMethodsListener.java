package app.shop.ui;

import android.content.Context;

/**
 * Injects the owning activity once its context is available.
 */
public final class SavedPaymentMethodsListener implements androidx.activity.contextaware.OnContextAvailableListener {

    /**
     * The activity to inject.
     */
    public final SavedPaymentMethodsActivity2 owner;

    public SavedPaymentMethodsListener(SavedPaymentMethodsActivity2 owner) {
        this.owner = owner;
    }

    /**
     * The context is not used; the owner's injected69 flag keeps repeated calls from injecting
     * twice.
     */
    @Override
    public final void onContextAvailable(Context context) {
        owner.injectActivity();
    }
}
