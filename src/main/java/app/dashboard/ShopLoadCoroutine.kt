/*
 * Fills Compose state with the shop's products and then its cart count, using an empty list and
 * zero for null results.
 */
package app.dashboard

import app.entity.ProductEntity
import androidx.compose.runtime.MutableState
suspend fun loadShop(fragment: DashboardFragment, products: MutableState<List<ProductEntity>>, count: MutableState<Int>) {
    products.value = fragment.shopViewModel.getProducts() ?: emptyList()
    count.value = fragment.shopViewModel.getCartCount() ?: 0
}
