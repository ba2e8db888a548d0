/*
 * Cleanup result for a disposable effect on the feedback screen. When disposed, it detaches the
 * given observer from the grooming view model's scheduledGrooming data so that it stops receiving
 * updates.
 */
package app.walks

import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import com.torvavik.screens.dogWalking.ScheduledGroomingObserver
import androidx.compose.runtime.DisposableEffectResult

internal class ObserverDisposable2(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: ScheduledGroomingObserver
) : DisposableEffectResult {
    override fun dispose() {
        this.activity.groomingViewModel.scheduledGrooming.removeObserver(this.observer)
    }
}
