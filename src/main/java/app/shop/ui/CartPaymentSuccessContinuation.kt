/*
 * Coroutine body that asks the cart's shop view model to refresh the cart.
 */
package app.shop.ui

import com.torvavik.screens.shop.Cart
import kotlinx.coroutines.CoroutineScope

class CartPaymentSuccessContinuation(val cart: Cart) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cart.shopViewModel.refreshCart()
    }
}
