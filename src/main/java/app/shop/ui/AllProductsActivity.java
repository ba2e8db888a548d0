/*
 * Activity base that injects itself once, as an AllProducts, when its registered listener reports
 * that a context is available.
 */
package app.shop.ui;

import com.torvavik.screens.shop.AllProducts;

public abstract class AllProductsActivity extends app.di.BaseActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected66 = false;

    public AllProductsActivity() {
        addOnContextAvailableListener(new AllProductsListener(this));
    }

    @Override
    public final void injectActivity() {
        // The flag is set before the injection call, so a repeated callback finds it true and
        // skips.
        if (!injected66) {
            injected66 = true;
            ((AllProductsComponent) generatedComponent()).injectAllProducts((AllProducts) this);
        }
    }
}
