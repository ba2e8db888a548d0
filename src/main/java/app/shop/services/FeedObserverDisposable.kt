package app.shop.services

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.landing_page.CoinsEarnedObserver
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity

/**
 * A disposable effect that removes a CoinsEarnedObserver from the ViewModel's LiveData.
 */
class FeedObserverDisposable(
    private val activity: WalkingServicesActivity,
    private val observer: CoinsEarnedObserver
) : DisposableEffectResult {
    // Called when the effect is disposed, removes the observer from LiveData.
    override fun dispose() {
        // This has no effect unless given the same observer that was registered.
        activity.viewModel.coinsEarnedLiveData.removeObserver(observer)
    }
}
