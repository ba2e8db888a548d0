/*
 * Effect body that subscribes to the activity view model's shopProducts LiveData for the lifetime
 * of a DisposableEffect. Each run builds a fresh ShopListObserver that writes into the shared
 * results list and error flag. It registers that observer with the activity as lifecycle owner and
 * returns a handle that removes the same observer instance on dispose.
 */
package app.shop.search

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity
import shop.model.ShopProductsModel

internal class ObserveShopListEffect(
    private val activity: SearchShopActivity,
    private val searchResults: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>,
    private val searchError: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        val list: Observer<List<ShopProductsModel>> = ShopListObserver(searchResults, searchError)
        activity.viewModel.shopProducts.observe(activity, list)
        return ObserverRemoverHandle(activity, list)
    }
}
