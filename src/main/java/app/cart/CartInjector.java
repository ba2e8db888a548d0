package app.cart;

/**
 * The cart's entry in the activity component. The cart screens are injected through
 * app.shop.ui.CartComponent and its neighbours, so it declares nothing of its own.
 */
public interface CartInjector {
}
