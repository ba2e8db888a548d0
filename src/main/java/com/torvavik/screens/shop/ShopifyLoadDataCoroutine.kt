/*
 * Loads, in one suspending pass, the cart count, the product chosen by productIdState and the full
 * product list into Compose state, using 0, ProductEntity(0) and an empty list when a lookup
 * returns null.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity

internal class ShopifyLoadDataCoroutine(private val page:
    ShopifyProductPage, private val quantityState: MutableState<Int>, private val productIdState:
    MutableState<Long>, private val productState: MutableState<ProductEntity>, private val productListState:
    MutableState<List<ProductEntity>>) {
    suspend fun load() {
        var model = page.shopViewModel()
        quantityState.value = model.getCartCount() ?: 0
        model = page.shopViewModel()
        // The id is read when load runs, so later id changes need another call.
        val productId = productIdState.value
        val repository = model.cartDao
        val product = repository.getProduct(productId)
        productState.value = product ?: ProductEntity(0)

        model = page.shopViewModel()
        val products = model.getProducts()
        productListState.value = products ?: emptyList()
    }
}
