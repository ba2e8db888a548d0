/*
 * Sends the current quantity state to the shop view model for this item's variant, then reports
 * true through the callback once that call returns.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.ShopViewModel

class CartQuantityUpdateContinuation(
    private val cart: Cart,
    private val cartItem: ProductEntity,
    private val onResult: (success: Boolean) -> Unit,
    private val quantityState: MutableState<Int>,
) {
    suspend fun invokeSuspend() {
        val viewModel: ShopViewModel = cart.shopViewModel()
        // A null variantId is passed as 0L.
        viewModel.updateCartQuantity(
            quantityState.value,
            cartItem.variantId ?: 0L
        )
        onResult.invoke(true)
    }
}
