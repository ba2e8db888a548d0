/*
 * Opens the location picker for countries when the country field gains focus from a touch, passing
 * along the country list the activity has already loaded. Focus gained outside touch mode, or
 * before that list exists, does nothing.
 */
package app.userprofile.handlers

import android.content.Intent
import android.view.View
import com.torvavik.model.CountryModel
import com.torvavik.screens.onboarding.ui.LocationSelectActivity
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity

class CountryFocusListener(private val activity: UserEditProfileActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.isInTouchMode && hasFocus) {
            val countrie = activity.countries ?: return
            val arrayList = countrie as ArrayList<CountryModel>
            val intent = Intent(activity, LocationSelectActivity::class.java)
            intent.putExtra("location_model", arrayList)
            intent.putExtra("type", "country")
            activity.locationLauncher.launch(intent)
        }
    }
}
