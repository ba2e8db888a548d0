/*
 * Compose dispose hook that detaches the given UserStatusObserver from the walks view model's
 * userStatus LiveData.
 */
package app.dashboard

import androidx.compose.runtime.DisposableEffectResult
class PrimaryObserverDisposable( private val fragment: DashboardFragment, private val observer: UserStatusObserver): DisposableEffectResult {
    override fun dispose() {
        fragment.walksViewModel.userStatus.removeObserver(
            observer
        )
    }
}
