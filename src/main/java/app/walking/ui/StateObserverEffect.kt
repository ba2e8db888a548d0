/*
 * DisposableEffect body that mirrors the shop view model's productDetails into the given state.
 * Each run registers a new StateObserver under the activity's lifecycle and returns an
 * ObserverDisposable3 that removes that same observer.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import shop.model.ShopProductsModel
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class StateObserverEffect(
    private val activity: WalkingCheckoutActivity,
    private val state: MutableState<ShopProductsModel>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = StateObserver(state)
        activity.shopViewModel.productDetails.observe(activity, observer)
        return ObserverDisposable3(activity, observer)
    }
}
