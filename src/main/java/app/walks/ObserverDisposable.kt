/*
 * Removes the shop-state observer from the view model when the Compose effect that registered it
 * is disposed.
 */
package app.walks

import com.torvavik.screens.shop.ShopViewModel

class ObserverDisposable(
    val viewModel: ShopViewModel,
    val observer: ShopStateObserver
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        viewModel.shopState.removeObserver(observer)
    }
}
