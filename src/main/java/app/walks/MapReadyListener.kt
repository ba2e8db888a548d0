/*
 * Sets up the walk-tracking map when it becomes ready. It stores the map on the activity, clears
 * it, and draws the activity's path points as an orange polyline 12 px wide. If fine or coarse
 * location permission is granted, it also turns on the my-location layer and starts or resumes
 * location updates.
 */
package app.walks

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.torvavik.screens.dogWalking.MapsActivity

class MapReadyListener(private val activity: MapsActivity) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored first so that the activity's callbacks, including onMapLoaded, can reach the map.
        activity.googleMap = googleMap
        // Clearing removes any markers or lines left from an earlier setup before the path is
        // redrawn.
        googleMap.clear()
        val map = activity.googleMap!!
        try {
            map.setOnMapLoadedCallback { activity.onMapLoaded() }
        } catch (e: RemoteException) {
            // The checked RemoteException is rethrown as the unchecked RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
        val polylineOptions = PolylineOptions()
        polylineOptions.addAll(activity.pathPoints)
        polylineOptions.color(Color.parseColor("#ef7123"))
        polylineOptions.width(12.0f)
        // The polyline reference is kept on the activity so it can reach the drawn line later.
        activity.polyline = activity.googleMap?.addPolyline(polylineOptions)
        // Either permission is enough. Without both, the map shows only the path and no location
        // updates begin.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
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
            // emptyActivity selects the call: false starts location updates, true resumes them.
            if (!activity.emptyActivity) {
                activity.startLocationUpdates()
            } else {
                activity.resumeLocationUpdates()
            }
        }
    }
}
