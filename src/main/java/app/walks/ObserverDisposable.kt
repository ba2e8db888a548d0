package app.walks

import com.torvavik.screens.shop.ShopViewModel

class ObserverDisposable(
    val viewModel: ShopViewModel,
    val observer: ShopStateObserver
) : r1.z0_2 {
    /**
     * Detaches exactly the observer passed in. Any other shopState observers stay attached.
     */
    override fun dispose() {
        viewModel.shopState.removeObserver(observer)
    }
}
