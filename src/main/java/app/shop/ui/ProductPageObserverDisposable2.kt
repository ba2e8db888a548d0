/*
 * Removes the stored observer from the walking city data of the page's product view model, which
 * is looked up at dispose time, when the Compose effect ends.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.ShopifyProductPage
import com.torvavik.screens.shop.WalkingCityObserver

class ProductPageObserverDisposable2(
    val page: ShopifyProductPage,
    val observer: WalkingCityObserver,
) : DisposableEffectResult {

    override fun dispose() {
        ShopifyProductPage.DEFAULT_VALUE
        page.productViewModel().walkingCity.removeObserver(observer)
    }
}
