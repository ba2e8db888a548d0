/*
 * Compose effect cleanup for a cart screen: when disposed, it removes the given observer from the
 * cart view model's currentCart.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.CartUpdateObserver

class CartSecondObserverDisposable(
    private val cart: Cart,
    private val observer: CartUpdateObserver
) : DisposableEffectResult {
    override fun dispose() {
        cart.viewModel().currentCart.removeObserver(observer)
    }
}
