/*
 * When the Compose effect leaves composition, removes the coins-earned observer from the view
 * model's live data, ending its updates to that activity.
 */
package app.walks

import com.torvavik.screens.dogWalking.CoinsEarnedObserver
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import androidx.compose.runtime.DisposableEffectResult

class FeedbackStateDisposable(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: CoinsEarnedObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.selfWalkViewModel.coins_earned.removeObserver(observer)
    }
}
