/*
 * Loads products and then the cart count from the fragment's view model into Compose states, using
 * an empty list or zero when either call returns null.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity

internal class ShopMainViewLoader2(
    private val stateHolder: ContentFragment,
    private val productsState: MutableState<List<ProductEntity>>,
    private val cartCountState: MutableState<Int>
) {
    suspend fun load() {
        productsState.value = stateHolder.viewModel.getProducts() ?: emptyList()
        cartCountState.value = stateHolder.viewModel.getCartCount() ?: 0
    }
}
