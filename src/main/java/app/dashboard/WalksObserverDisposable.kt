package app.dashboard

import androidx.compose.runtime.DisposableEffectResult

/**
 * On dispose, detaches the banner observer that ObserveEffect registered on the priority banners.
 */
class WalksObserverDisposable(private val dashboard: DashboardFragment, private val observer: ListAppendObserver) : DisposableEffectResult {
    override fun dispose() {
        dashboard.viewModel.priorityBanners.removeObserver(observer)
    }
}
