/*
 * Effect cleanup that removes the results observer from the home view model's extraItems. The
 * lazily held value is cast to HomeViewModel first, so dispose fails if it holds another type.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.home.HomeViewModel
import com.torvavik.screens.shop.AllProducts
import com.torvavik.screens.shop.ResultsObserver

class HomeObserverDisposable(
    private val products: AllProducts,
    private val observer: ResultsObserver,
) : DisposableEffectResult {
    override fun dispose() {
        (products.homeViewModelLazy.value as HomeViewModel).extraItems.removeObserver(observer)
    }
}
