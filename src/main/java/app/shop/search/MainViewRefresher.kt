/*
 * Does the same reads as loadMainView. Products go into itemEntities, and the cart count goes into
 * itemCount.
 */
package app.shop.search

import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import app.entity.ProductEntity
import androidx.compose.runtime.MutableState

suspend fun SearchShopActivity.refreshMainView(
    itemEntities: MutableState<List<ProductEntity>>,
    itemCount: MutableState<Int>
) {
    val viewModel = viewModel

    val resultList: List<*>? = viewModel.getProducts()
    val finalList = resultList ?: kotlin.collections.emptyList<Any?>()
    itemEntities.value = finalList as List<ProductEntity>

    val count = viewModel.getCartCount()
    // A null count becomes 0, so itemCount never holds null.
    itemCount.value = count ?: 0
}
