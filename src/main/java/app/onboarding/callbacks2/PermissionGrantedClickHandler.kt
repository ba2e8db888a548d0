package app.onboarding.callbacks2

import android.Manifest
import com.torvavik.screens.onboarding.LocationOnboardingActivity

/** "Grant permission": asks for the location permission; the answer goes to the activity. */
class PermissionGrantedClickHandler(private val activity: LocationOnboardingActivity) : () -> Unit {
    override fun invoke() {
        activity.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
