/*
 * Removes the given navigation observer from the activity's view-model live data when dispose is
 * called, so that observer gets no further updates.
 */
package app.petdetails.ui

import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity
import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsNavigationObserver
import r1.z0_2

class ObserverDisposable(val activity: PetDetailsActivity, val observer: PetDetailsNavigationObserver)
    : z0_2 {

    override fun dispose() {
        activity.viewModel.liveData.removeObserver(observer)
    }
}
