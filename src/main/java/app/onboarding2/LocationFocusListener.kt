/*
 * Opens the location picker in state mode when a field gains focus in touch mode, then launches it
 * through the owner's launcher so the pick comes back as a result. The kind flag chooses the
 * owner: 0 means the onboarding details screen, which builds the intent through the picker's
 * factory; any other value means the profile edit activity, which builds it directly with extras.
 */
package app.onboarding2

import android.content.Intent
import android.view.View
import com.torvavik.model.CountryModel
import com.torvavik.screens.onboarding.ui.LocationSelectActivity
import com.torvavik.screens.onboardingnew.OnboardingUserDetails
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity

/**
 * The owner must have the type its kind expects, because it is cast without a check.
 */
class LocationFocusListener(
    private val owner: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val details = owner as OnboardingUserDetails
                if (view.isInTouchMode && hasFocus) {
                    // While states is still null, focusing the field does nothing, so the picker
                    // only opens once the state list has been loaded.
                    details.states?.let { states ->
                        val intent = LocationSelectActivity.IntentFactory.createIntent(
                            context = details.requireContext(),
                            type = "state",
                            breeds = states as ArrayList<CountryModel>,
                        )
                        details.locationLauncher.launch(intent)
                    }
                }
            }

            else -> {
                val activity = owner as UserEditProfileActivity
                if (view.isInTouchMode && hasFocus) {
                    activity.states?.let { states ->
                        val intent = Intent(activity, LocationSelectActivity::class.java).apply {
                            putExtra("location_model", states as ArrayList<CountryModel>)
                            putExtra("type", "state")
                        }
                        activity.locationLauncher.launch(intent)
                    }
                }
            }
        }
    }
}
