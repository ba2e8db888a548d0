/*
 * On dispose, detaches the held TotalRatingsObserver from the page's shopViewModel.totalReviews
 * LiveData. It is meant to pair with an earlier observe of that same observer.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.ShopifyProductPage
import com.torvavik.screens.shop.TotalRatingsObserver

internal class LiveDataObserverDisposable(
    private val shopifyProductPage: ShopifyProductPage,
    private val observer: TotalRatingsObserver
) : DisposableEffectResult {
    override fun dispose() {
        shopifyProductPage.shopViewModel.totalReviews.removeObserver(observer)
    }
}
