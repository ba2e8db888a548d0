/*
 * Compose disposal result that removes the given observer from the activity view model's
 * usernameLiveData when the effect is disposed, ending its updates.
 */
package app.onboarding.ui

import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity
import com.torvavik.feature_onboarding.presentation.user_details_screen.UsernameObserver

class ActivityViewModelObserverDisposable(
    val activity: UserDetailsActivity,
    val observer: UsernameObserver
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        activity.onboardingViewModel.usernameLiveData.removeObserver(observer)
    }
}
