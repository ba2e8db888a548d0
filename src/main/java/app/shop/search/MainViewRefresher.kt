package app.shop.search

import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import app.entity.ProductEntity
import androidx.compose.runtime.MutableState

suspend fun SearchShopActivity.refreshMainView(
    itemEntities: MutableState<List<ProductEntity>>,
    itemCount: MutableState<Int>
) {
    val viewModel = getViewModel()

    // Same steps as loadMainView: a null list becomes empty, and a null count becomes 0.
    val resultList: List<*>? = viewModel.fetchCartProducts()
    val finalList = resultList ?: kotlin.collections.emptyList()
    // Elements are not checked against ProductEntity at this cast.
    itemEntities.value = finalList as List<ProductEntity>

    val count = viewModel.fetchCartCount()
    itemCount.value = count ?: 0
}
