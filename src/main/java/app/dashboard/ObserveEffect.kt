/*
 * Runs when the effect starts: it subscribes a ListAppendObserver over the given list to
 * priorityBanners and returns a WalksObserverDisposable that holds that same observer instance.
 */
package app.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateList

import app.home.data.PriorityBannerData
import androidx.compose.runtime.DisposableEffectScope
/**
 * Observes the dashboard's priority banners with its view lifecycle.
 */
class ObserveEffect(
    private val sections: SnapshotStateList<PriorityBannerData>,
    private val dashboard: DashboardFragment,
) : (DisposableEffectScope) -> Any {
    override fun invoke(context: DisposableEffectScope): Any {
        val plansObserver = ListAppendObserver(sections)

        // The view lifecycle owner makes LiveData drop this observer once the fragment's view is
        // destroyed.
        dashboard.viewModel.priorityBanners.observe(dashboard.viewLifecycleOwner, plansObserver)

        return WalksObserverDisposable(dashboard, plansObserver)
    }
}
