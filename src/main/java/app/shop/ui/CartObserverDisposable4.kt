/*
 * Detaches the stored observer from the token of the cart's view model, fetched at dispose time,
 * when the Compose effect ends.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.TokenObserver

class CartObserverDisposable4(
    val cart: Cart,
    val observer: TokenObserver,
) : DisposableEffectResult {

    override fun dispose() {
        Cart.DEFAULT_VALUE
        cart.cartViewModel().token.removeObserver(observer)
    }
}
