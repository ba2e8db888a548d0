/*
 * Opens the city picker when the city field gains focus in touch mode, passing the loaded city
 * list. Nothing happens while the list is null.
 */
package app.onboarding.callbacks

import android.content.Intent
import android.view.View
import com.torvavik.model.CountryModel
import com.torvavik.screens.onboarding.ui.LocationSelectActivity
import com.torvavik.screens.onboarding.ui.NewUserOnboarding

class CityFieldFocusListener(private val onboarding: NewUserOnboarding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v!!.isInTouchMode && hasFocus) {
            if (onboarding.cityList != null) {
                // The cast to ArrayList lets the list go into the Intent as a Serializable extra
                // under location_model, with type set to city.
                val cityListIntent = onboarding.cityList as ArrayList<CountryModel>
                val locationSelectActivity = Intent(onboarding, LocationSelectActivity::class.java)
                locationSelectActivity.putExtra("location_model", cityListIntent)
                locationSelectActivity.putExtra("type", "city")
                onboarding.locationLauncher.launch(locationSelectActivity)
            }
        }
    }
}
