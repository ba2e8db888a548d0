package app.shop.services

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.landing_page.LandingDataObserver
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity

/**
 * A disposable effect that removes a LandingDataObserver from the ViewModel's LiveData.
 */
class DeparturesObserverDisposable(
    private val activity: WalkingServicesActivity,
    private val observer: LandingDataObserver
) : DisposableEffectResult {
    // Called when the effect is disposed, removes the observer from LiveData.
    override fun dispose() {
        // Removal does nothing unless this is the registered observer.
        activity.viewModel.landingDataLiveData.removeObserver(observer)
    }
}
