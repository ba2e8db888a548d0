/*
 * Detaches a ListAppendObserver from the activity's shop view model product list when the Compose
 * effect that registered it is disposed.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

internal class ActivityObserverDisposable(
    private val activity: WalkingCheckoutActivity,
    private val observer: ListAppendObserver,
) : DisposableEffectResult {
    override fun dispose() {
        activity.shopViewModel.productList.removeObserver(observer)
    }
}
