package app.onboarding.hilt

import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPinCodeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the pin code observer from the SelfWalk view model when disposed.
 */
class SelfWalkObserverDisposable(
    val activity: LocationPermissionActivity,
    val observer: LocationPinCodeObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // The view model is read when dispose runs, not when this is built, so removal targets
        // whatever instance the activity holds then.
        activity.selfWalkViewModel.value.pinCodeLiveData.removeObserver(observer)
    }
}
