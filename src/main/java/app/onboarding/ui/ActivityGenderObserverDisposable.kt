package app.onboarding.ui

import com.torvavik.feature_onboarding.presentation.user_details_screen.SaveResultObserver
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity

/**
 * Disposal removes this observer from saveResultLiveData, so it stops receiving values.
 */
class ActivityGenderObserverDisposable(
    val activity: UserDetailsActivity,
    val observer: SaveResultObserver
) : r1.z0_2 {
    override fun dispose() {
        activity.onboardingViewModel.saveResultLiveData.removeObserver(observer)
    }
}
