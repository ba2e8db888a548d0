package app.dashboard

import r1.z0_2

/**
 * Detaches the UserStatusObserver given at construction from walksViewModel.userStatus.
 */
class PrimaryObserverDisposable( private val fragment: DashboardFragment, private val observer: UserStatusObserver): z0_2 {
    override fun dispose() {
        fragment.walksViewModel.userStatus.removeObserver(
            observer
        )
    }
}
