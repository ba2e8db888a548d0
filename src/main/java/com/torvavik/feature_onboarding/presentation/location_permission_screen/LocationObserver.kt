package com.torvavik.feature_onboarding.presentation.location_permission_screen

import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.Observer
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import com.torvavik.screens.dogWalking.db.LatLong
import onboardingtasks.FetchPinCodeDetails

/**
 * Keeps the location on the screen and looks up the pincode of the place it falls in; with no
 * postal code found, the default "122001" is looked up, as for a geocoded address.
 */
class LocationObserver(private val activity: LocationPermissionActivity) : Observer<Location> {
    override fun onChanged(value: Location) {
        activity.location = value
        activity.lastLatLong = LatLong(value.latitude, value.longitude)
        val address = try {
            @Suppress("DEPRECATION")
            Geocoder(activity).getFromLocation(value.latitude, value.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            AppUtils.reportException(e)
            null
        }
        activity.pinCode = address?.getAddressLine(0) ?: "${value.latitude},${value.longitude}"
        activity.obtainViewModel().run {
            viewModelLaunchOnIo(FetchPinCodeDetails(this, address?.postalCode ?: "122001", null))
        }
    }
}
