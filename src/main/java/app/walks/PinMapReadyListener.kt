package app.walks

import android.Manifest
import android.content.pm.PackageManager
import android.os.RemoteException
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity

/**
 * Stores the map first. Only with fine or coarse location granted does it run K0, show the current
 * location and register a callback that calls activity.onCameraIdle().
 */
class PinMapReadyListener(private val activity: PinLocationOnMapActivity) : ri.f_2 {
    override fun a(googleMap: ri.c_2) {
        activity.googleMap = googleMap
        // Created on first use
        val settings = try {
            if (googleMap.b == null) {
                googleMap.b = w.d_2(googleMap.a.J0())
            }
            googleMap.b
        } catch (e: RemoteException) {
            // A RemoteException from each map call is rethrown wrapped in ti.n_2, so failures
            // propagate instead of being swallowed.
            throw ti.n_2(e)
        }
        try {
            (settings.a as si.e_2).u1()
        } catch (e: RemoteException) {
            throw ti.n_2(e)
        }
        if (g4.a_2.a(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || g4.a_2.a(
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
            // Without either permission, neither the current location nor camera-idle handling is
            // set up.
            activity.showCurrentLocation()
            activity.googleMap?.let {
                try {
                    it.a.g0(ri.p_2 { activity.onCameraIdle() })
                } catch (e: RemoteException) {
                    throw ti.n_2(e)
                }
            }
        }
    }
}
