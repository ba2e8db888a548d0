/*
 * Detaches the stored observer from the trial result of the page's booking view model, fetched at
 * dispose time, when the Compose effect ends.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.BookTrialObserver
import com.torvavik.screens.shop.ShopifyProductPage

class ProductPageFlowObserverDisposable(
    val page: ShopifyProductPage,
    val observer: BookTrialObserver,
) : DisposableEffectResult {

    override fun dispose() {
        page.bookingViewModel().bookTrialResult.removeObserver(observer)
    }
}
