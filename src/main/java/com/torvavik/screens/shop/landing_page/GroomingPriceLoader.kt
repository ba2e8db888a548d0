/*
 * Asks the cart repository for the product's stock and writes it into the shared Int state. A null
 * product id is queried as 0L, and a null result is stored as 0.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState
import shop.model.ShopProductsModel

internal class GroomingPriceLoader(
    private val activity: GroomingServicesActivity,
    private val request: ShopProductsModel,
    private val priceState: MutableState<Int>,
) {
    suspend fun load() {
        val quantity = activity.shopViewModel.cartRepository.getStock(request.id ?: 0L)
        priceState.value = quantity ?: 0
    }
}
