/*
 * Loads the products, then the cart count, from the fragment's view model into Compose state.
 * Because load suspends, it must be called from a coroutine.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity

class ShopMainViewLoader(
    private val shopFragment: ContentFragment,
    private val productsState: MutableState<List<ProductEntity>>,
    private val cartCountState: MutableState<Int>,
) {

    suspend fun load() {
        // A null result becomes an empty list here and 0 on the next line, so the state is filled
        // even when the view model returns nothing.
        productsState.value = shopFragment.viewModel.getProducts() ?: emptyList()
        cartCountState.value = shopFragment.viewModel.getCartCount() ?: 0
    }
}
