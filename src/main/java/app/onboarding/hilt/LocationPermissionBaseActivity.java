/*
 * Activity base that registers an injection listener in its constructor, so injection runs once
 * the context becomes available. The injected flag stops repeated callbacks from injecting twice,
 * and the cast requires the concrete activity to be a LocationPermissionActivity.
 */
package app.onboarding.hilt;

import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity;

import app.di.BaseActivity;

public abstract class LocationPermissionBaseActivity extends BaseActivity {
    public boolean injected = false;

    public LocationPermissionBaseActivity() {
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    // Injects the activity's dependencies only once.
    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            ((LocationPermissionInjector) generatedComponent()).injectLocationPermissionActivity((LocationPermissionActivity) this);
        }
    }
}
