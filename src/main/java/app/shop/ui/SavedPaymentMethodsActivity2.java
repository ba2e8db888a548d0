/*
 * Activity base that casts itself to SavedPaymentMethodsActivity and injects through the matching
 * component when its listener first sees a context.
 */
package app.shop.ui;

import com.torvavik.screens.shop.SavedPaymentMethodsActivity;

public abstract class SavedPaymentMethodsActivity2 extends app.di.BaseActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected69 = false;

    public SavedPaymentMethodsActivity2() {
        addOnContextAvailableListener(new SavedPaymentMethodsListener(this));
    }

    @Override
    public final void injectActivity() {
        // Setting the flag before injecting keeps any later callback from running the injection
        // again.
        if (!injected69) {
            injected69 = true;
            ((SavedPaymentMethodsComponent) generatedComponent()).injectSavedPaymentMethods((SavedPaymentMethodsActivity) this);
        }
    }
}
