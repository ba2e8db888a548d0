/*
 * Activity base that injects itself as a ShopifyProductPage through the matching component once
 * its listener reports a context.
 */
package app.shop.ui;

import com.torvavik.screens.shop.ShopifyProductPage;

public abstract class ShopifyProductPageActivity extends app.di.BaseActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected100 = false;

    public ShopifyProductPageActivity() {
        addOnContextAvailableListener(new ShopifyProductPageListener(this));
    }

    @Override
    public final void injectActivity() {
        // The flag is set before the call, so the injection runs at most once for each instance.
        if (!injected100) {
            injected100 = true;
            ((ShopifyProductPageComponent) generatedComponent()).injectShopifyProductPage((ShopifyProductPage) this);
        }
    }
}
