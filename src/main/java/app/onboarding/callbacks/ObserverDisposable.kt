package app.onboarding.callbacks

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.onboarding.ui.ReferralActivity
import com.torvavik.screens.onboarding.ui.ContactsObserver as ReferralStateObserver

/**
 * Removes the referral observer from the onboarding view model when the effect leaves composition
 */
class ObserverDisposable(
    private val activity: ReferralActivity,
    private val observer: ReferralStateObserver
) : DisposableEffectResult {
    /**
     * Without this, the observer would stay registered after the effect leaves composition.
     */
    override fun dispose() {
        activity.onboardingViewModel.referralState.removeObserver(observer)
    }
}
