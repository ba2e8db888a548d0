/*
 * Compose effect cleanup for a product page: when disposed, it removes the given observer from the
 * page's shopViewModel.gameToken.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.GameTokenObserver
import com.torvavik.screens.shop.ShopifyProductPage

internal class ProductPageSecondObserverDisposable(
    private val page: ShopifyProductPage,
    private val observer: GameTokenObserver
) : DisposableEffectResult {
    override fun dispose() {
        page.shopViewModel.gameToken.removeObserver(observer)
    }
}
