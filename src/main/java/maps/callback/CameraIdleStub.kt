/*
 * Handles transactions for the camera-idle listener interface: code 1 reads the map camera's
 * target from the pin-location activity, stores it as the selected coordinates, clears the address
 * fields and asks the view model for an address; other codes return false.
 */
package maps.callback

import android.location.Geocoder
import android.os.Parcel
import android.os.RemoteException
import app.dispatch.CameraIdleCallback
import app.util3.AppUtils
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity
import com.torvavik.screens.dogWalking.db.LatLong
import java.util.Locale

abstract class CameraIdleStub : ji.f_2("com.google.android.gms.maps.internal.IOnCameraIdleListener") {
    @Throws(RemoteException::class)
    final override fun N0(code: Int, data: Parcel, reply: Parcel): Boolean {
        // Code 1 dispatches the camera-idle callback
        if (code == 1) {
            val activity = ((this as ri.p_2).a as CameraIdleCallback).activity as PinLocationOnMapActivity
            try {
                Geocoder(activity, Locale.getDefault())
                // A null googleMap throws here and, like any other exception in this block, is
                // reported instead of propagating.
                val lat = activity.googleMap!!.getCameraPosition().target.latitude
                val longitude = activity.googleMap!!.getCameraPosition().target.longitude
                activity.selectedLatLong = LatLong(lat, longitude)
                // Latitude 12.5 and longitude 77.25 give the query string "12.5,77.25".
                val latLng = activity.selectedLatLong.latitude.toString() + "," + activity.selectedLatLong.longitude.toString()
                // Clearing the fields first keeps the previous pin's address from showing while
                // the new one is fetched.
                activity.bottomSheet.cityText.setText("")
                activity.bottomSheet.stateText.setText("")
                activity.bottomSheet.pincodeText.setText("")
                activity.bottomSheet.flatText.setText("")
                activity.bottomSheet.landmarkText.setText("")
                activity.bottomSheet.areaText.setText("")
                activity.selfWalkViewModel.fetchAddress(latLng)

            } catch (ste: Exception) {
                AppUtils.reportException(ste)
            }
            reply.writeNoException()
            return true
        }
        return false
    }
}
