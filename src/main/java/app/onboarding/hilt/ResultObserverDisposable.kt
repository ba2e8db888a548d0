package app.onboarding.hilt

import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import com.torvavik.feature_onboarding.presentation.location_permission_screen.OnboardCompleteObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the onboarding result observer from the activity's state holder when disposed.
 */
class ResultObserverDisposable(
    val activity: LocationPermissionActivity,
    val observer: OnboardCompleteObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // The holder is looked up on dispose rather than captured, so removal hits the holder the
        // activity returns then.
        activity.stateHolder().onboardCompleteLiveData.removeObserver(observer)
    }
}
