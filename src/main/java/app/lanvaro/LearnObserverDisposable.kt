/*
 * Compose disposal handle that detaches a LearnStateObserver from learnViewModel.stateData; the
 * observer passed in must be the same instance that was registered.
 */
package app.lanvaro

import androidx.compose.runtime.DisposableEffectResult as z0_2

class LearnObserverDisposable(
    private val fragment: LanvaRoFragment,
    private val observer: LearnStateObserver
) : z0_2 {
    override fun dispose() {
        fragment.learnViewModel
            .stateData.removeObserver(observer)
    }
}
