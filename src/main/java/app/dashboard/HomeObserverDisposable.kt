package app.dashboard

import r1.z0_2

/**
 * Keeps the observer instance so dispose removes exactly the one passed in.
 */
class HomeObserverDisposable(private val fragment: DashboardFragment, private val observer: GameTokenObserver): z0_2 {
    override fun dispose() {
        fragment.moreViewModel.sectionsData.removeObserver(observer)
    }
}
