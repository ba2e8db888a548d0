package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.ShopifyProductPage

/**
 * DisposableEffect result that removes an observer from the
 * ShopifyProductPage view model's productDetails when disposed.
 */
class ProductPageObserverDisposable3(
    private val page: ShopifyProductPage,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        val viewModel = page.shopViewModel
        // Must be the same observer instance that was registered, or the original stays attached.
        viewModel.productDetails.removeObserver(observer)
    }
}
