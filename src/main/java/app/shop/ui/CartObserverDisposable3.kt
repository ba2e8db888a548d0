/*
 * Compose effect cleanup for a cart screen: when disposed, it removes the given observer from the
 * cart view model's orderState.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.OrderStateObserver

class CartObserverDisposable3(
    private val cart: Cart,
    private val observer: OrderStateObserver
) : DisposableEffectResult {
    override fun dispose() {
        cart.viewModel().orderState.removeObserver(observer)
    }
}
