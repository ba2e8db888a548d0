/*
 * Detaches a toast observer from the activity's state holder when Compose disposes the effect that
 * registered it.
 */
package app.onboarding.hilt

import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import com.torvavik.feature_onboarding.presentation.location_permission_screen.ShowToastObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the toast observer from the activity's state holder when disposed.
 */
class LoadingObserverDisposable(
    val activity: LocationPermissionActivity,
    val observer: ShowToastObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Removal matches the observer passed in, so it must be the same instance that was added.
        activity.stateHolder().showToastLiveData.removeObserver(observer)
    }
}
