/*
 * Sets up the map used to pin a location when it becomes ready. It stores the map on the activity
 * and hides the built-in my-location button. If fine or coarse location permission is granted, it
 * enables the location layer, calls showCurrentLocation and reports each camera stop to
 * onCameraIdle.
 */
package app.walks

import android.Manifest
import android.content.pm.PackageManager
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity

class PinMapReadyListener(private val activity: PinLocationOnMapActivity) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        activity.googleMap = googleMap
        // Created on first use
        val settings = try {
            googleMap.uiSettings
        } catch (e: RemoteException) {
            // Map calls can raise the checked RemoteException, which is rethrown as the unchecked
            // RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
        try {
            settings.isMyLocationButtonEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Without either permission, no camera-idle listener is registered, so onCameraIdle is
        // never called.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activity.googleMap?.let {
                try {
                    it.isMyLocationEnabled = true
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            // This runs before the idle listener is registered.
            activity.showCurrentLocation()
            activity.googleMap?.let {
                try {
                    // Called each time the camera stops moving, for example after the user pans or
                    // zooms.
                    it.setOnCameraIdleListener { activity.onCameraIdle() }
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }
    }
}
