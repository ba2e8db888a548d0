/*
 * Sends the current product quantity for the selected variant to the cart update, using 0 when it
 * is null, and then inverts the checkout flag, so each call toggles it.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity

suspend fun productSelectionSyncCoroutine(
    page: ShopifyProductPage,
    productState: MutableState<ProductEntity>,
    variantIdState: MutableState<Long>,
    checkoutVisible: MutableState<Boolean>,
) {
    val vm = page.shopViewModel
    val productValue = productState.value
    vm.updateCartQuantity(productValue.quantity ?: 0, variantIdState.value)
    checkoutVisible.value = !checkoutVisible.value
}
