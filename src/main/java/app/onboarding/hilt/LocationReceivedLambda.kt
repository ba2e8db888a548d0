/*
 * Handles a possibly null location result. A fix is stored on the activity and sent to the
 * SelfWalk view model as text, while null shows a short retry toast.
 */
package app.onboarding.hilt

import android.location.Location
import android.widget.Toast
import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import com.torvavik.screens.dogWalking.db.LatLong

class LocationReceivedLambda(
    val activity: LocationPermissionActivity,
) : Function1<Location?, Unit> {
    override fun invoke(it: Location?) {
        if (it != null) {
            val lat = it.latitude
            val lon = it.longitude
            activity.lastLatLong = LatLong(lat, lon)

            // Hand the coordinates to the view model as "lat,lon"
            val locationString = "$lat,$lon"
            // For example, 59.91 and 10.75 give "59.91,10.75", using Kotlin's default Double
            // formatting.
            activity.selfWalkViewModel.value.updateLocation(locationString)
        } else {
            Toast.makeText(
                activity,
                "Location is still being determined. Please try again.",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
