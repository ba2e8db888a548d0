package app.onboarding.hilt

import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationAddressSaveObserver
import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the address save observer from the activity's state holder when disposed.
 */
class StateObserverDisposable(
    val activity: LocationPermissionActivity,
    val observer: LocationAddressSaveObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // stateHolder() is called when dispose runs, so the observer is removed from whichever
        // holder the activity returns at that moment.
        activity.stateHolder().addressSaveLiveData.removeObserver(observer)
    }
}
