/*
 * Compose dispose hook that removes the given observer from the more view model's sectionsData
 * LiveData.
 */
package app.dashboard

import androidx.compose.runtime.DisposableEffectResult
class HomeObserverDisposable(private val fragment: DashboardFragment, private val observer: GameTokenObserver): DisposableEffectResult {
    override fun dispose() {
        fragment.moreViewModel.sectionsData.removeObserver(observer)
    }
}
