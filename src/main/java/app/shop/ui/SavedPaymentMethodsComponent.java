package app.shop.ui;

import com.torvavik.screens.shop.SavedPaymentMethodsActivity;

/**
 * Injects the dependencies of {@link SavedPaymentMethodsActivity}.
 */
public interface SavedPaymentMethodsComponent {
    /**
     * SavedPaymentMethodsActivity2 casts its generatedComponent() result to this interface before
     * calling it.
     */
    void injectSavedPaymentMethods(SavedPaymentMethodsActivity methodsActivity);
}
