/*
 * Fills the cart states from the activity's view model: the product list into itemEntities and the
 * cart count into itemCount.
 */
package app.shop.search

import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import app.entity.ProductEntity
import androidx.compose.runtime.MutableState

suspend fun SearchShopActivity.loadMainView(
    itemEntities: MutableState<List<ProductEntity>>,
    itemCount: MutableState<Int>
) {
    val viewModel = viewModel

    val resultList: List<*>? = viewModel.getProducts()
    // A null product list becomes an empty list, which hides the cart summary.
    val finalList = resultList ?: kotlin.collections.emptyList<Any?>()
    itemEntities.value = finalList as List<ProductEntity>

    val count = viewModel.getCartCount()
    // A null count is shown as 0.
    val safeCount = count ?: 0
    itemCount.value = safeCount
}
