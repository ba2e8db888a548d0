package app.dashboard

import app.entity.ProductEntity
import r1.z1_2

/**
 * Loads products, then count, in sequence; a null becomes an empty list or zero.
 */
suspend fun loadShop(fragment: DashboardFragment, products: z1_2<List<ProductEntity>>, count: z1_2<Int>) {
    products.value = fragment.shopViewModel.loadProducts() ?: emptyList()
    count.value = fragment.shopViewModel.loadCount() ?: 0
}
