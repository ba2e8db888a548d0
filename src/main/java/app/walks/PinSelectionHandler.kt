/*
 * Applies a pin code lookup result to the map pin screen. It shows the first state and that
 * state's first city in the bottom sheet. When a user state exists, it also rebuilds the
 * activity's address from those entries and the current map location.
 */
package app.walks

import com.torvavik.model.CountryModel
import com.torvavik.model.user.AddressModel
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity
import com.torvavik.screens.dogWalking.db.LatLong
import com.torvavik.screens.onboarding.PinModel

class PinSelectionHandler(
    private val activity: PinLocationOnMapActivity,
) : Function1<PinModel?, Unit> {
    override fun invoke(it: PinModel?) {
        // A null result leaves both the labels and the address untouched.
        if (it != null) {
            activity.bottomSheet.cityView.text = it.states?.firstOrNull()?.cities?.firstOrNull()?.name
            activity.bottomSheet.stateView.text = it.states?.firstOrNull()?.name
            // Without a user state, only the labels change.
            if (activity.userState.value != null) {
                activity.apply {
                    address = AddressModel(
                        addressName,
                        it.pincode,
                        CountryModel(it.states?.firstOrNull()?.id, it.states?.firstOrNull()?.name, it.states?.firstOrNull()?.code ?: ""),
                        CountryModel(101, "India", "IND"),
                        CountryModel(it.states?.firstOrNull()?.cities?.firstOrNull()?.id, it.states?.firstOrNull()?.cities?.firstOrNull()?.name),
                        LatLong(location.latitude, location.longitude),
                    )
                }
            }
        }
    }
}
