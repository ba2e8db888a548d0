package app.shop.services

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.landing_page.CoinsEarnedObserver2
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity

/**
 * Stops observing the earned coins when the effect leaves the composition.
 */
class GroomingFeedObserverDisposable2(
    private val activity: GroomingServicesActivity,
    private val observer: CoinsEarnedObserver2,
) : DisposableEffectResult {
    override fun dispose() {
        // This detaches from coinsEarned, not groomingFeed. The observer must be the instance
        // registered there, otherwise nothing is removed.
        activity.shopViewModel.playCoinSound.removeObserver(observer)
    }
}
