/*
 * Detaches a location observer from the activity's state holder when Compose disposes the effect
 * that registered it.
 */
package app.onboarding.hilt

import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationObserver
import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the location observer from the activity's state holder when disposed.
 */
class LocationObserverDisposable(
    val activity: LocationPermissionActivity,
    val observer: LocationObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Removal matches the observer passed in, so it must be the same instance that was added.
        activity.stateHolder().locationLiveData.removeObserver(observer)
    }
}
