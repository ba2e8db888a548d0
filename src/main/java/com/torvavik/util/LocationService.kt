/*
 * Requests high-accuracy location updates about every ten seconds, but only when fine or coarse
 * location permission is granted. For each fix it looks up one address and sends the coordinates
 * and place names as a broadcast that only this app can receive. onStart builds the request and
 * registers locationCallback on the current thread's Looper. Each fix then goes through the
 * callback into broadcastLocation. onDestroy unregisters the callback if the client was ever set.
 */
package com.torvavik.util

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import app.util3.AppUtils
import timber.log.Timber
import java.util.Locale

class LocationService : Service() {
    /**
     * Every broadcast reuses this one intent, and each call overwrites all six extras, so nothing
     * from an earlier fix carries into a later one.
     */
    private val locationIntent = Intent("com.app.sploot.user_location")
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Built on the first permitted onStart and kept for any later starts.
     */
    private var mLocationRequest: LocationRequest? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // If lastLocation is null, the !! below throws, the catch reports it, and nothing is
            // broadcast for that result.
            val location = locationResult.lastLocation
            try {
                val geocoder = Geocoder(this@LocationService, Locale.getDefault())
                // Asks for at most one address; geocoding can throw, and the catch below handles
                // that.
                val addresses = geocoder.getFromLocation(
                    location!!.latitude, location.longitude,
                    1
                )
                Timber.d("loc " + location.latitude + " " + location.longitude + " " + addresses)
                // The coordinates are still sent, with all four place names null.
                if (addresses.isNullOrEmpty()) {
                    /**
                     * got location but don't know the name of the place
                     */
                    broadcastLocation(
                        location.latitude,
                        location.longitude,
                        null, null, null, null
                    )
                } else {
                    val address = addresses[0]
                    // The locality goes out under the Area key and subLocality under the
                    // subLocality key.
                    val area_final: String? = address.locality
                    broadcastLocation(
                        location.latitude, location.longitude, area_final,
                        address.subLocality, address.adminArea, address.countryName
                    )
                }
            } catch (e: Exception) {
                // Any failure skips the broadcast for this fix only, and later updates still
                // arrive.
                AppUtils.reportException(e)
            }
        }
    }

    private fun broadcastLocation(
        lat: Double?, long: Double?, městský_obvod: String?, city: String?,
        admin_area: String?, country_name: String?
    ) {
        val locationIntent = locationIntent
        locationIntent.putExtra("Latitude", lat)
        locationIntent.putExtra("Longitude", long)
        locationIntent.putExtra("Area", městský_obvod)
        locationIntent.putExtra("subLocality", city)
        locationIntent.putExtra("AdminArea", admin_area)
        locationIntent.putExtra("country", country_name)
        // Limits delivery to receivers in this app's own package.
        locationIntent.setPackage(packageName)


        sendBroadcast(locationIntent)
    }

    /**
     * If neither permission is granted, nothing is requested; a later start after permission is
     * granted will request updates.
     */
    override fun onStart(intent: Intent, startId: Int) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return
        /**
         * when the function start is called multiple times, the request is checked if it is already
         * set or not
         */
        if (mLocationRequest == null) {
            // 1000 * 10 ms gives an interval of 10,000 ms, which is 10 seconds.
            mLocationRequest = LocationRequest.create()
            mLocationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            mLocationRequest!!.setInterval((1000 * 10).toLong())
        }
        //here we are trying to get the current location
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        val looper = Looper.myLooper()
        if (looper != null) { //check for the location only if there are active looper
            fusedLocationProviderClient!!.requestLocationUpdates(
                mLocationRequest!!, locationCallback,
                looper
            )
        }
    }

    override fun onDestroy() { //does not get always called
        // The isInitialized check stops removal from throwing when no permitted start ever set the
        // client.
        if (::fusedLocationProviderClient.isInitialized) fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }
}
