package app.dashboard

import app.home.data.PriorityBannerData
import r1.a1_2

/**
 * Observes the dashboard's priority banners with its view lifecycle.
 */
class ObserveEffect(
    private val sections: b2.v_2<PriorityBannerData>,
    private val dashboard: DashboardFragment,
) : (a1_2) -> Any {
    override fun invoke(context: a1_2): Any {
        val plansObserver = ListAppendObserver(sections)

        // Uses the view lifecycle rather than the fragment's, so the observer is dropped when the
        // view is destroyed.
        dashboard.viewModel.priorityBanners.observe(dashboard.viewLifecycleOwner, plansObserver)

        return WalksObserverDisposable(dashboard, plansObserver)
    }
}
