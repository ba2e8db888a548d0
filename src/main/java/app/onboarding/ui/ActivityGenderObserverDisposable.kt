/*
 * Compose disposal result that removes the given observer, imported under the SaveResultObserver
 * alias, from the activity view model's saveResultLiveData when the effect is disposed.
 */
package app.onboarding.ui

import com.torvavik.feature_onboarding.presentation.user_details_screen.NavigateAfterSaveObserver as SaveResultObserver
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity

class ActivityGenderObserverDisposable(
    val activity: UserDetailsActivity,
    val observer: SaveResultObserver
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        activity.onboardingViewModel.saveResultLiveData.removeObserver(observer)
    }
}
