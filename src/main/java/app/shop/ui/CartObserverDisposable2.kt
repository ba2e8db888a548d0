/*
 * When disposed, removes the observer from the cart view model's cartItems, so it stops receiving
 * updates once the effect ends.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.Cart

class CartObserverDisposable2(
    private val cart: Cart,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        cart.cartViewModel().cartItems.removeObserver(observer)
    }
}
