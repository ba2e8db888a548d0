package app.shop.services

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.landing_page.GroomingFeedObserver
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity

/**
 * Stops observing the grooming feed when the effect leaves the composition.
 */
class GroomingFeedObserverDisposable(
    private val activity: GroomingServicesActivity,
    private val observer: GroomingFeedObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // This must be the same observer instance that was registered on groomingFeed. A different
        // instance leaves the original attached and receiving updates.
        activity.shopViewModel.groomingServicesData.removeObserver(observer)
    }
}
