/*
 * Disposal handle for a Compose disposable effect: when the effect leaves composition, it detaches
 * the counter-reset observer from the activity's grooming view model.
 */
package app.walks

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.CounterResetObserver
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity

internal class FeedbackObserverDisposable internal constructor(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: CounterResetObserver
) : DisposableEffectResult {
    override fun dispose() {
        this.activity.groomingViewModel.counterReset.removeObserver(this.observer)
    }
}
