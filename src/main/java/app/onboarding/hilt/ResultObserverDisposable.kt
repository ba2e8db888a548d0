package app.onboarding.hilt

import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import com.torvavik.feature_onboarding.presentation.location_permission_screen.OnboardCompleteObserver
import r1.z0_2

/**
 * Removes the onboarding result observer from the activity's state holder when disposed.
 */
class ResultObserverDisposable(
    val activity: LocationPermissionActivity,
    val observer: OnboardCompleteObserver,
) : z0_2 {
    override fun dispose() {
        // The holder is looked up on dispose rather than captured, so removal hits the holder the
        // activity returns then.
        activity.stateHolder().onboardCompleteLiveData.removeObserver(observer)
    }
}
