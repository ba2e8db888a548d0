/*
 * Handles a geocoding result list by storing the first address and its formatted text on the
 * activity, then starting a pin-code details fetch for that address's postal code.
 */
package com.torvavik.feature_onboarding.presentation.location_permission_screen

import androidx.lifecycle.Observer
import app.util3.viewModelLaunchOnIo
import geocoding.AddressResult
import onboardingtasks.FetchPinCodeDetails

class LocationPinCodeObserver(private val activity: LocationPermissionActivity) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        (list as List<AddressResult>).let { locationAddresses ->
            activity.addressResult = locationAddresses.firstOrNull()
            // An empty list or a missing formatted address leaves pinCode as an empty string.
            activity.pinCode = locationAddresses.firstOrNull()?.formattedAddress?.toString() ?: ""
            activity.obtainViewModel().run {
                viewModelLaunchOnIo(
                    FetchPinCodeDetails(
                        this,
                        (activity.addressResult?.addressComponents?.find {
                            // The first component whose types include "postal_code" supplies the
                            // code. With no such component or no address, a fixed fallback code is
                            // sent instead.
                            it.types.contains(
                                "postal_code"
                            )
                        }?.longName ?: "122001"),
                        null
                    )
                )
            }
        }
    }

}
