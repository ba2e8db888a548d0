/*
 * Disposal result for StateObserverEffect. Removing the observer from productDetails stops it from
 * writing into Compose state once the effect leaves composition.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import shop.model.ShopProductsModel
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class ObserverDisposable3(
    private val activity: WalkingCheckoutActivity,
    private val observer: Observer<ShopProductsModel>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.shopViewModel.productDetails.removeObserver(observer)
    }
}
