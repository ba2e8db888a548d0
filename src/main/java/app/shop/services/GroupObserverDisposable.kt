package app.shop.services

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.shop.landing_page.ListAppendObserver
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity

// Disposable effect that removes a ListAppendObserver from the ViewModel’s LiveData.
class GroupObserverDisposable(
    private val activity: WalkingServicesActivity,
    private val observer: ListAppendObserver
) : DisposableEffectResult {
    // Called when the effect is disposed, removes the observer from LiveData.
    override fun dispose() {
        // Removing an observer that was never registered does nothing, so it would keep receiving
        // updates.
        activity.viewModel.listAppendLiveData.removeObserver(observer)
    }
}
