/*
 * Compose disposal result that detaches the given observer from the activity view model's
 * navigateToIntentLiveData when the effect is disposed, so the observer stops receiving updates.
 */
package app.onboarding.ui

import com.torvavik.feature_onboarding.presentation.user_details_screen.NavigateToIntentObserver
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity

class ActivityAvatarObserverDisposable(
    val activity: UserDetailsActivity,
    val observer: NavigateToIntentObserver
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        activity.onboardingViewModel.navigateToIntentLiveData.removeObserver(observer)
    }
}
