/*
 * Activity base that injects itself as a Cart through CartComponent the first time its listener
 * sees a context.
 */
package app.shop.ui;

import com.torvavik.screens.shop.Cart;

public abstract class CartActivity extends app.di.BaseActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected101 = false;

    public CartActivity() {
        addOnContextAvailableListener(new CartListener(this));
    }

    @Override
    public final void injectActivity() {
        // Setting the flag first makes injection happen at most once per instance.
        if (!injected101) {
            injected101 = true;
            ((CartComponent) generatedComponent()).injectCart((Cart) this);
        }
    }
}
