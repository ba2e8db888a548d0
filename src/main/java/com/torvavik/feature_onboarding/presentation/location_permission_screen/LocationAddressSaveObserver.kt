/*
 * Reacts to a pin-code lookup result by building an address and saving it for the current user
 * before moving on. The address combines the activity's last geocoded text, the result's first
 * state and first city, a fixed country and the device location. It needs the activity's pinCode
 * and location to be set before the result arrives, and LocationPinCodeObserver sets pinCode. A
 * null result or a missing user does nothing.
 */
package com.torvavik.feature_onboarding.presentation.location_permission_screen

import androidx.lifecycle.Observer
import app.util3.launchOnIo
import com.torvavik.model.CountryModel
import com.torvavik.model.user.AddressModel
import com.torvavik.screens.dogWalking.db.LatLong
import com.torvavik.screens.onboarding.PinModel
import onboardingtasks.SaveAddressCoroutine

class LocationAddressSaveObserver(private val activity: LocationPermissionActivity) : Observer<Any?> {
    override fun onChanged(list: Any?) {

        (list as PinModel?)?.let { pinModel ->
            activity.userState.value?.let { user ->
                val completeAddress = activity.pinCode
                val pincode = pinModel.pincode

                // Only the first state is used. If the list is empty, id and name stay null and
                // code falls back to an empty string.
                val state = CountryModel(
                    id = pinModel.states.firstOrNull()?.id,
                    name = pinModel.states?.firstOrNull()?.name,
                    code = pinModel.states?.firstOrNull()?.code ?: ""
                )

                val country = CountryModel(
                    id = 101,
                    name = "India",
                    code="IND"
                )

                // City is the first city of the first state, so it is null when either list is
                // empty.
                val city = CountryModel(
                    id = pinModel.states.firstOrNull()?.cities?.firstOrNull()?.id,
                    name =
                        pinModel.states?.firstOrNull()
                            ?.cities?.firstOrNull()?.name
                )

                val latlong = LatLong(
                    activity.location.latitude,
                    activity.location.longitude
                )

                val addressModel =
                    AddressModel(
                        address = completeAddress,
                        pinCode = pincode,
                        state = state,
                        country = country,
                        city = city,
                        coords = latlong
                    )
                // The address is passed to SaveAddressCoroutine as a single "address" entry.
                val data = mapOf("address" to addressModel)
                activity.obtainViewModel()
                    .run {
                        launchOnIo(SaveAddressCoroutine(this, user.id, data, null))
                    }
                // Navigation follows the launch call directly in the same callback.
                activity.navigateWithAnimation()
            }
        }
    }

}
