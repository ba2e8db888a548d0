/*
 * When disposed, removes the observer from the fragment view model's productList, ending the
 * effect's subscription.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class ShopViewModelObserverDisposable(
    private val fragment: ContentFragment,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        fragment.viewModel.productList.removeObserver(observer)
    }
}
