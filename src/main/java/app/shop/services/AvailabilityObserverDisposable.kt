package app.shop.services

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.landing_page.WalkingCityObserver
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity

// Disposable effect that removes a WalkingCityObserver from the ViewModel’s LiveData.
class AvailabilityObserverDisposable(
    private val activity: WalkingServicesActivity,
    private val observer: WalkingCityObserver
) : DisposableEffectResult {
    // Called when the effect is disposed, removes the observer from LiveData.
    override fun dispose() {
        // Only the exact registered observer is removed; any other instance leaves the
        // subscription active.
        activity.shopViewModel.serviceableLiveData.removeObserver(observer)
    }
}
