package app.shop.ui;

import com.torvavik.screens.shop.ShopifyProductPage;

/**
 * Injects the dependencies of {@link ShopifyProductPage}.
 */
public interface ShopifyProductPageComponent {
    /**
     * ShopifyProductPageActivity casts its generatedComponent() result to this interface before
     * calling it.
     */
    void injectShopifyProductPage(ShopifyProductPage page);
}
