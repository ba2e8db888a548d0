/*
 * Compose effect cleanup that removes the given observer from the shop view model's productList
 * when the effect leaves composition.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.AllProducts
import com.torvavik.screens.shop.ProductListObserver

class AllProductsObserverDisposable(
    private val products: AllProducts,
    private val observer: ProductListObserver,
) : DisposableEffectResult {
    override fun dispose() {
        products.getShopViewModel().productList.removeObserver(observer)
    }
}
