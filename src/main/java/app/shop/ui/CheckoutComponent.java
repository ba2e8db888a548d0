package app.shop.ui;

import com.torvavik.screens.shop.CheckoutActivity;

/**
 * Injects the dependencies of {@link CheckoutActivity}.
 */
public interface CheckoutComponent {
    /**
     * CheckoutActivity2 casts its generatedComponent() result to this interface before calling it.
     */
    void injectCheckout(CheckoutActivity activity);
}
