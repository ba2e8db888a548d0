/*
 * Removes the given walk response observer from the activity's selfWalkViewModel walkUpdates when
 * Compose disposes the effect that returned this result.
 */
package app.walks

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import com.torvavik.screens.dogWalking.WalksResponseObserver

class ObserverDisposable3(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: WalksResponseObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.selfWalkViewModel.walkUpdates.removeObserver(observer)
    }
}
