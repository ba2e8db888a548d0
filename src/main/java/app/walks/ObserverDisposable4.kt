/*
 * Cleanup result for a Compose DisposableEffect: when the effect leaves composition, it detaches
 * the given toast-message observer from the activity's selfWalkViewModel.
 */
package app.walks

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import com.torvavik.screens.dogWalking.ToastMessageObserver

class ObserverDisposable4(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: ToastMessageObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.selfWalkViewModel.toastMessage.removeObserver(observer)
    }
}
