package app.dashboard

import androidx.compose.runtime.DisposableEffectResult

/**
 * On dispose, detaches the sections observer that ObserveSectionsEffect registered.
 */
class PlansObserverDisposable(private val dashboard: DashboardFragment, private val observer: SectionsListObserver) : DisposableEffectResult {
    override fun dispose() {
        dashboard.viewModel.pdSections.removeObserver(observer)
    }
}
