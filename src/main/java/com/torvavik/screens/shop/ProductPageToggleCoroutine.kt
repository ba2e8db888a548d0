/*
 * Flips the product page's visible state: it reads the state with ShopifyProductPage.isVisible and
 * writes the negation with setVisible, so true becomes false and false becomes true.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ProductPageToggleCoroutine(private val visibleState: MutableState<Boolean>) :
        suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(scope: CoroutineScope) {
        ShopifyProductPage.setVisible(visibleState, !ShopifyProductPage.isVisible(visibleState))
    }
}
