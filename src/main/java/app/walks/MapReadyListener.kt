package app.walks

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.RemoteException
import com.torvavik.screens.dogWalking.MapsActivity

/**
 * Stores the map on the activity first, because every later step reads it back through
 * activity.googleMap.
 */
class MapReadyListener(private val activity: MapsActivity) : ri.f_2 {
    override fun a(googleMap: ri.c_2) {
        activity.googleMap = googleMap
        googleMap.d()
        val map = activity.googleMap!!
        try {
            // A RemoteException from a map call is rethrown wrapped in ti.n_2, so it propagates
            // instead of being swallowed.
            map.a.p2(ri.g { activity.onMapLoaded() })
        } catch (e: RemoteException) {
            throw ti.n_2(e)
        }
        val polylineOptions = ti.l_2()
        polylineOptions.q1(activity.pathPoints)
        polylineOptions.c = Color.parseColor("#ef7123")
        polylineOptions.b = 12.0f
        // Only the points in pathPoints at this moment are drawn.
        activity.polyline = activity.googleMap?.b(polylineOptions)
        // Either fine or coarse location being granted is enough; with neither, location updates
        // are never started or resumed here.
        if (g4.a_2.a(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            g4.a_2.a(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activity.googleMap?.let {
                try {
                    it.a.K0()
                } catch (e: RemoteException) {
                    throw ti.n_2(e)
                }
            }
            // emptyActivity decides between starting fresh location updates and resuming them.
            if (!activity.emptyActivity) {
                activity.startLocationUpdates()
            } else {
                activity.resumeLocationUpdates()
            }
        }
    }
}
