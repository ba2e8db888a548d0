package app.cart;

/**
 * Injects the cart's bottom sheets; the fragment component implements it.
 */
public interface CartFragmentInjector {
    void inject(ProductVariantsBottomSheet fragment);
}
