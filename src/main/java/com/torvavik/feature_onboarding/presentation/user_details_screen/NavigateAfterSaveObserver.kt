/*
 * LiveData observer that closes the loading dialog once the user model arrives, records an
 * onboarding stage in shared preferences and opens the next screen as a fresh task. A hasPet value
 * of exactly "Yes" leads to PetDetailsActivity with stage 3. Any other value leads to
 * UserIntentActivity with stage 4. In both branches a non-empty referral value adds the
 * shouldShowReferralSheet extra, and then the current activity finishes.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity
import com.torvavik.feature_onboarding.presentation.user_Intent_screen.UserIntentActivity
import com.torvavik.model.user.NewUserModel

class NavigateAfterSaveObserver(
    private val activity: UserDetailsActivity,
    private val hasPetState: MutableState<kotlin.String>,
    private val referralState: MutableState<kotlin.String>,
) : Observer<NewUserModel> {
    override fun onChanged(it: NewUserModel) {
        activity.dismissLoadingDialog()
        // The comparison is exact and case-sensitive, so "yes" or "" take the no-pet branch.
        val hasPet = hasPetState.value == "Yes"
        if (!hasPet) {
            activity.sharedPref.putInt("-ONBOARDING_STAGE", 4)
            val target = Intent(activity, UserIntentActivity::class.java).apply {
                if (UserDetailsActivity.readRawString(referralState)
                        .isNotEmpty()
                ) putExtra(
                    "shouldShowReferralSheet",
                    true
                )
                // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back cannot
                // return to this screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(target)
            activity.finish()
        } else {
            activity.sharedPref.putInt("-ONBOARDING_STAGE", 3)
            val target = Intent(activity, PetDetailsActivity::class.java).apply {
                if (UserDetailsActivity.readRawString(referralState)
                        .isNotEmpty()
                ) putExtra(
                    "shouldShowReferralSheet",
                    true
                )
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(target)
            activity.finish()
        }
    }
}
