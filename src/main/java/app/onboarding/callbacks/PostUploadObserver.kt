/*
 * Maps the share post's network state onto the pet form: success closes the form with RESULT_OK
 * and opens the location step, error keeps the form open with a toast of the message, and any
 * other state type changes nothing.
 */
package app.onboarding.callbacks

import android.app.Activity
import android.content.Intent
import app.util4.showToast
import com.torvavik.screens.onboarding.LocationOnboardingActivity
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType

/** The new pet's share post: once it is posted, onboarding goes on to the location step. */
class PostUploadObserver(private val activity: OnlyPetFormActivity) : (NetworkResponse<*>) -> Unit {
    override fun invoke(state: NetworkResponse<*>) {
        // Only SUCCESS and ERROR act; every other type falls to the empty branch.
        when (state.type) {
            ResponseType.SUCCESS -> {
                activity.dismissLoadingDialog()
                // The result is set before finish, because the caller gets only what was set by
                // the time the form finishes.
                activity.setResult(Activity.RESULT_OK)
                activity.startActivity(Intent(activity, LocationOnboardingActivity::class.java))
                activity.finish()
            }
            ResponseType.ERROR -> {
                activity.dismissLoadingDialog()
                activity.showToast(state.message)
            }
            else -> {}
        }
    }
}
