/*
 * Turns a pincode lookup result into the saved user's address, marks onboarding complete and moves
 * the manual location screen on. A null result shows an error toast instead.
 */
package app.onboarding.callbacks2

import android.widget.Toast
import com.torvavik.model.CountryModel
import com.torvavik.model.user.NoCoordsAddressModel
import com.torvavik.screens.onboarding.ManualLocationActivity
import com.torvavik.screens.onboarding.PinModel

class PincodeSubmitCallback : Function1<PinModel?, Unit> {
    private val activity: ManualLocationActivity
    constructor(activity: ManualLocationActivity) {
        this.activity = activity
    }

    override fun invoke(it: PinModel?) {
        if (it != null) {
            val user = activity.savedUser
            // With a valid result but no saved user, nothing happens and the screen stays where it
            // is.
            if (user != null) {
                val pincode = it.pincode
                val stateObj = it.states.firstOrNull()
                val state = CountryModel(
                    stateObj?.id,
                    stateObj?.name,
                    stateObj?.code ?: ""
                )
                // The country is fixed. The state and city come from the first state and that
                // state's first city; missing values stay null, and a missing state code becomes
                // empty.
                val country = CountryModel(101, "India", "IND")
                val cityObj = stateObj?.cities?.firstOrNull()
                val city = CountryModel(cityObj?.id, cityObj?.name)
                val address = NoCoordsAddressModel("", pincode, state, country, city)
                val params = mapOf(Pair("address", address), Pair("onboardComplete", true))
                activity.userViewModel.updateUser(user.id, params)
                // goToNextScreen runs directly after updateUser returns and does not check
                // anything the update produces.
                activity.goToNextScreen()
            }
        } else Toast.makeText(activity, "Enter a valid pincode", Toast.LENGTH_SHORT).show()
    }
}
