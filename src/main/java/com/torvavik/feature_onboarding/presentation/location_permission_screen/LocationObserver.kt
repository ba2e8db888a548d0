package com.torvavik.feature_onboarding.presentation.location_permission_screen

import android.location.Location
import androidx.lifecycle.Observer
import app.onboarding.hilt.LocationReceivedLambda

/**
 * Keeps the device's location on the screen and hands it to LocationReceivedLambda, which has it
 * reverse-geocoded; LocationPinCodeObserver takes the address from there.
 */
class LocationObserver(private val activity: LocationPermissionActivity) : Observer<Location> {
    override fun onChanged(value: Location) {
        activity.location = value
        LocationReceivedLambda(activity)(value)
    }
}
