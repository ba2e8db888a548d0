/*
 * Reads a cart item's stored quantity from the shop view model's product repository into Compose
 * state, so the UI can show it after the lookup finishes.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.ShopViewModel

// Loads the stored quantity for a cart item's variant, defaulting to 0.
class CartItemCountCoroutine(
    private val cart: Cart,
    private val cartItem: ProductEntity,
    private val quantityState: MutableState<Int?>
) {
    suspend fun run() {
        val viewModel: ShopViewModel = cart.viewModel
        // A null variantId is still looked up, as 0L, rather than skipped.
        val entity: ProductEntity? = viewModel.productRepository
            .getProductByVariantId(cartItem.variantId ?: 0L)
        quantityState.value = entity?.quantity ?: 0
    }
}
