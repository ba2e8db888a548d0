/*
 * When the surrounding Compose effect is disposed, detaches the given observer from the view
 * model's feedback-message live data, so it stops receiving updates.
 */
package app.walks

import com.torvavik.screens.dogWalking.DuplicateCounterResetObserver
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import androidx.compose.runtime.DisposableEffectResult

class FeedbackObserverDisposable2(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: DuplicateCounterResetObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.selfWalkViewModel.feedbackMessage.removeObserver(observer)
    }
}
