/*
 * Builds a CartItem from the product page's Compose states and passes it to the page's
 * ShopViewModel.addToCart. It then flips the loading flag, and when the show-cart flag is set, it
 * opens the cart through CartOpenCoroutine on the IO helper.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import cartdata.CartItem
import kotlinx.coroutines.CoroutineScope
import shopmodels.ProductDetails
import utils.launchOnIo

class ProductViewUpdateCoroutine(
    private val page: ShopifyProductPage,
    private val productIdState: MutableState<Long>,
    private val productState: MutableState<ProductDetails>,
    private val cartState: MutableState<CartItem>,
    private val isLoading: MutableState<Boolean>,
    private val showCart: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shopViewModel: ShopViewModel = page.shopViewModel
        // The value in productIdState doubles as a variant id: price and variant title come from
        // the variant whose id equals it, falling back to 0.0 and an empty title when none
        // matches. The quantity is the current cart item's plus one, or null if that quantity is
        // null.
        val item = CartItem(
            ShopifyProductPage.getProductId(productIdState),
            ShopifyProductPage.getProduct(productState).id ?: 0L,
            ShopifyProductPage.getCartItem(cartState).quantity?.plus(1),
            productState.value.variants
                ?.filter { it.id == ShopifyProductPage.getProductId(productIdState) }
                ?.map { it.price }
                ?.firstOrNull()
                ?.toDouble() ?: 0.0,
            productState.value.images?.firstOrNull()?.url,
            productState.value.title,
            productState.value.subtitle ?: "",
            productState.value.variants
                ?.filter { it.id == ShopifyProductPage.getProductId(productIdState) }
                ?.firstOrNull()
                ?.title ?: ""
        )

        shopViewModel.addToCart(item)

        // This inverts the loading flag rather than setting it, so a true flag becomes false here.
        isLoading.value = !ShopifyProductPage.getLoadingState(isLoading)

        if (ShopifyProductPage.getShowCartState(showCart)) {
            launchOnIo(CartOpenCoroutine(page))
        }
    }

}
