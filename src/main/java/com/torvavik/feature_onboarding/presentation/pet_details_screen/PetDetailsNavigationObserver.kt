/*
 * When the user update arrives, closes the loading dialog and records onboarding stage 4 in shared
 * preferences. It then opens the user intent screen and finishes this activity, so pressing back
 * does not return here.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import android.content.Intent
import androidx.lifecycle.Observer
import com.torvavik.feature_onboarding.presentation.user_Intent_screen.UserIntentActivity
import com.torvavik.model.user.NewUserModel

class PetDetailsNavigationObserver(private val activity: PetDetailsActivity):
    Observer<Any?> {
    override fun onChanged(list: Any?) {
        (list as NewUserModel).let { user ->
            activity.dismissLoadingDialog()
            activity.sharedPref.putInt("-ONBOARDING_STAGE", 4)
            activity.startActivity(Intent(activity, UserIntentActivity::class.java ))
            activity.finish()
        }
    }

}
