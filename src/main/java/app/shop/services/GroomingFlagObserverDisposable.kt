package app.shop.services

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity
import com.torvavik.screens.shop.landing_page.ShopStateObserver

/**
 * Stops observing the shop state when the effect leaves the composition.
 */
class GroomingFlagObserverDisposable(
    private val activity: GroomingServicesActivity,
    private val observer: ShopStateObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Without this removal, the observer stays on shopState after the effect is disposed and
        // keeps receiving updates.
        activity.shopViewModel.groomingLandingPageData.removeObserver(observer)
    }
}
