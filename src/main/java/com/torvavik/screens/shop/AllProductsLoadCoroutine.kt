/*
 * Loads the product list and then the cart count from the shop view model into two Compose states,
 * so the UI never receives null.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import app.entity.ProductEntity

suspend fun allProductsLoadCoroutine(
    allProducts: AllProducts,
    products: MutableState<List<ProductEntity>>,
    totalProducts: MutableState<Int>,
) {
    val shopViewModel = allProducts.shopViewModel
    val fetchedProducts = shopViewModel.getProducts()
    // A null fetch becomes an empty list, and a null count becomes 0 below.
    val list = if (fetchedProducts == null) emptyList() else fetchedProducts
    products.value = list
    val shopViewModel1 = allProducts.shopViewModel
    val fetchedCount = shopViewModel1.getCartCount()
    val productCount = if (fetchedCount == null) 0 else fetchedCount
    totalProducts.value = productCount
}
