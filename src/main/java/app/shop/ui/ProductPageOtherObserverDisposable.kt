package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.ShopifyProductPage

/**
 * DisposableEffect result for a second observer on the ShopifyProductPage
 * view model; dispose only strips the observer from its productStatus.
 */
class ProductPageOtherObserverDisposable(
    private val page: ShopifyProductPage,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        val viewModel = page.viewModel
        // Only productStatus is touched; an observer on productDetails needs
        // ProductPageObserverDisposable3.
        viewModel.productStatus.removeObserver(observer)
    }
}
