/*
 * Suspends for 500 ms, then starts the Cart activity, using the product page as the context that
 * builds the Intent.
 */
package com.torvavik.screens.shop

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CartOpenCoroutine(
    private val page: ShopifyProductPage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        page.startActivity(Intent(page, Cart::class.java))
    }

}
