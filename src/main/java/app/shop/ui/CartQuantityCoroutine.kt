/*
 * Sends the current quantity state for this item's variant to the shop view model, then reports
 * true; if the update throws, onResult is never called.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity
import com.torvavik.screens.shop.Cart

class CartQuantityCoroutine(
    private val cart: Cart,
    private val item: ProductEntity,
    private val onResult: (Boolean)->Unit,
    private val quantityState: MutableState<Int>
) {
    suspend operator fun invoke() {
        // A null variantId is sent as 0L.
        cart.shopViewModel.updateCartQuantity(quantityState.value, item.variantId?:0L)
        onResult(true)
    }
}
