/*
 * Compose effect cleanup for a product page: when disposed, it removes the given observer from the
 * page view model's walkingTrial.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.ShopifyProductPage
import com.torvavik.screens.shop.WalkingTrialObserver

class ProductPageObserverDisposable(
    private val page: ShopifyProductPage,
    private val observer: WalkingTrialObserver
) : DisposableEffectResult {
    override fun dispose() {
        page.viewModel().walkingTrial.removeObserver(observer)
    }
}
