/*
 * Contract the activity component implements so a LocationPermissionActivity can be injected.
 */
package app.onboarding.hilt;

import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity;

public interface LocationPermissionInjector {
    void injectLocationPermissionActivity(LocationPermissionActivity locationActivity);
}
