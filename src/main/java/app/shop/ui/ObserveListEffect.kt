/*
 * Body of a DisposableEffect for the product list. It registers a ListLiveDataObserver on the
 * fragment's productList, tied to the fragment's view lifecycle, and returns a disposal result
 * built from that same observer instance.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shop.model.ShopProductsModel

class ObserveListEffect(
    private val viewModel: ContentFragment,
    private val listState: MutableState<List<ShopProductsModel>>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val observer = ListLiveDataObserver(listState)
        viewModel.viewModel.productList.observe(viewModel.viewLifecycleOwner, observer)
        // The cast only changes the static type to fit the disposal result's parameter; the object
        // is the one registered above.
        @Suppress("UNCHECKED_CAST")
        return ShopViewModelObserverDisposable(viewModel, observer as Observer<Any?>)
    }
}
