/*
 * Acts as the body of a DisposableEffect. Each call builds a WalkerProfileObserver on profileState
 * and registers it on the checkout view model's walkerProfile, with the activity as lifecycle
 * owner. It then returns an ObserverDisposable4 that holds that same observer for cleanup.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity

class ProfileObserverEffect(
    private val activity: WalkingCheckoutActivity,
    private val profileState: MutableState<WalkerProfile?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = WalkerProfileObserver(profileState)
        activity.checkoutViewModel.walkerProfile.observe(activity, observer)
        return ObserverDisposable4(activity, observer)
    }
}
