package app.shop.services

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.landing_page.CityFilterObserver
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity

// Disposable effect that removes a CityFilterObserver from the ViewModel’s LiveData.
class BookingObserverDisposable(
    private val activity: WalkingServicesActivity,
    private val observer: CityFilterObserver
) : DisposableEffectResult {
    // Called when the effect is disposed, removes the observer from LiveData.
    override fun dispose() {
        // The ViewModel is read at dispose time, not at construction.
        val viewModel = activity.viewModel
        // This must be the registered instance; otherwise the observer keeps receiving updates.
        viewModel.cityFilterLiveData.removeObserver(observer)
    }
}
