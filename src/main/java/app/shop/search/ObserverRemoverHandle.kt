/*
 * Disposal handle that detaches the given observer from the view model's shopProducts; it must
 * hold the instance that was registered, because LiveData ignores removal of an observer it does
 * not hold.
 */
package app.shop.search

import androidx.lifecycle.Observer
import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import shop.model.ShopProductsModel

internal class ObserverRemoverHandle(
    private val activity: SearchShopActivity,
    private val list: Observer<List<ShopProductsModel>>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.shopProducts.removeObserver(list)
    }
}
