/*
 * Removes the walker-profile observer when Compose disposes the effect, so the observer stops
 * getting updates after the screen leaves composition.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class ObserverDisposable4(
    private val activity: WalkingCheckoutActivity,
    private val observer: WalkerProfileObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.checkoutViewModel().walkerProfile.removeObserver(observer)
    }
}
