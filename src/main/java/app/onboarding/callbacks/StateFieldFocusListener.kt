/*
 * Opens the state picker when the state field gains focus in touch mode, passing the loaded state
 * list as a Serializable ArrayList with type set to state. Nothing happens while the list is null.
 */
package app.onboarding.callbacks

import android.content.Intent
import android.view.View
import com.torvavik.model.CountryModel
import com.torvavik.screens.onboarding.ui.LocationSelectActivity
import com.torvavik.screens.onboarding.ui.NewUserOnboarding

/**
 * Field focus listeners
 */
class StateFieldFocusListener(private val onboarding: NewUserOnboarding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // v must be non-null because !! throws, and focus gained outside touch mode is ignored.
        if (v!!.isInTouchMode && hasFocus) {
            if (onboarding.stateList != null) {
                val stateListIntent = onboarding.stateList as ArrayList<CountryModel>
                val locationIntent = Intent(onboarding, LocationSelectActivity::class.java)
                locationIntent.putExtra("location_model", stateListIntent)
                locationIntent.putExtra("type", "state")
                onboarding.locationLauncher.launch(locationIntent)
            }
        }
    }
}
