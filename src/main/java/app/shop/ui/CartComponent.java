package app.shop.ui;

import com.torvavik.screens.shop.Cart;

/**
 * Injects the dependencies of {@link Cart}.
 */
public interface CartComponent {
    /**
     * CartActivity casts its generatedComponent() result to this interface before calling it.
     */
    void injectCart(Cart cart);
}
