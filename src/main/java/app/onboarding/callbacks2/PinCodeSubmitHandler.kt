/*
 * Turns a pincode lookup result into an address update for the current user. The first returned
 * state and its first city become the state and city, the country is fixed, and the coordinates
 * come from the activity's location. After the update is requested the loader is shown; the
 * outcome of the update is not handled in this class.
 */
package app.onboarding.callbacks2

import android.widget.Toast
import com.torvavik.model.CountryModel
import com.torvavik.model.user.AddressModel
import com.torvavik.screens.dogWalking.db.LatLong
import com.torvavik.screens.onboarding.LocationOnboardingActivity
import com.torvavik.screens.onboarding.PinModel

class PinCodeSubmitHandler(
    private val activity: LocationOnboardingActivity
) : (PinModel?) -> Unit {

    override fun invoke(pincodeResponse: PinModel?) {
        if (pincodeResponse != null) {
            val newUserModel = activity.currentUser.value
            // Without a current user nothing happens: no update is sent, no loader is shown and no
            // toast appears.
            if (newUserModel != null) {
                val addressText = activity.addressText
                val pincode = pincodeResponse.pincode
                // If the states list is empty, this produces a state with a null id and name and
                // an empty code.
                val state = CountryModel(
                    pincodeResponse.states.firstOrNull()?.id,
                    pincodeResponse.states?.firstOrNull()?.name,
                    pincodeResponse.states?.firstOrNull()?.code ?: ""
                )
                val country = CountryModel(101, "India", "IND")
                val city = CountryModel(
                    pincodeResponse.states.firstOrNull()?.cities?.firstOrNull()?.id,
                    pincodeResponse.states?.firstOrNull()?.cities?.firstOrNull()?.name
                )
                val latLong = LatLong(activity.location.latitude, activity.location.longitude)
                val address = AddressModel(addressText, pincode, state, country, city, latLong)
                // The map carries only the address key, so no other user field is part of this
                // request.
                val map = mapOf("address" to address)
                activity.userViewModel.updateUser(newUserModel.id, map)
                activity.showLoader()
            }
        }
        else {
            // A null lookup result is treated as an invalid pincode; a duration of 0 is the short
            // toast length.
            Toast.makeText(activity, "Enter a valid pincode", 0).show()
        }
    }
}
