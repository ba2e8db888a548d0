package app.shop.ui;

import com.torvavik.screens.shop.AllProducts;

/**
 * Injects the dependencies of {@link AllProducts}.
 */
public interface AllProductsComponent {
    /**
     * AllProductsActivity casts its generatedComponent() result to this interface before calling
     * it.
     */
    void injectAllProducts(AllProducts products);
}
