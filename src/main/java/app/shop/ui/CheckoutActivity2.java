/*
 * Activity base that casts itself to CheckoutActivity and injects through CheckoutComponent once
 * its listener sees a context.
 */
package app.shop.ui;

import com.torvavik.screens.shop.CheckoutActivity;

public abstract class CheckoutActivity2 extends app.di.BaseActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected102 = false;

    public CheckoutActivity2() {
        addOnContextAvailableListener(new CheckoutListener(this));
    }

    @Override
    public final void injectActivity() {
        // The flag is set before the call, so later context callbacks cannot inject a second time.
        if (!injected102) {
            injected102 = true;
            ((CheckoutComponent) generatedComponent()).injectCheckout((CheckoutActivity) this);
        }
    }
}
