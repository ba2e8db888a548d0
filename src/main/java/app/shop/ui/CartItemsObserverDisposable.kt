/*
 * Serves as a Compose disposable-effect result; the view model is looked up through the cart at
 * dispose time, not at construction.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.ListAppendObserver

/**
 * Removes the cart items observer when disposed.
 */
class CartItemsObserverDisposable(
    val cart: Cart,
    val observer: ListAppendObserver,
) : DisposableEffectResult {

    override fun dispose() {
        Cart.DEFAULT_VALUE
        cart.cartViewModel().items.removeObserver(observer)
    }
}
