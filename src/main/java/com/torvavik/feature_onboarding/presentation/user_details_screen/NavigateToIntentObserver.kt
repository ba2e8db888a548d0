/*
 * LiveData observer that closes the loading dialog when the user model arrives, stores onboarding
 * stage 4 and opens UserIntentActivity as a new task, then finishes the current activity. The
 * shouldShowReferralSheet extra is added only when the referral value read through readRawString
 * is non-empty.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.feature_onboarding.presentation.user_Intent_screen.UserIntentActivity
import com.torvavik.model.user.NewUserModel

class NavigateToIntentObserver(
    private val activity: UserDetailsActivity,
    private val referralState: MutableState<kotlin.String>,
) : Observer<NewUserModel> {
    override fun onChanged(it: NewUserModel) {
        activity.dismissLoadingDialog()
        activity.sharedPref.putInt("-ONBOARDING_STAGE", 4)
        val target = Intent(activity, UserIntentActivity::class.java).apply {
            if (UserDetailsActivity.readRawString(referralState)
                    .isNotEmpty()
            ) putExtra(
                "shouldShowReferralSheet",
                true
            )
            // Clearing the existing task means Back does not return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(target)
        activity.finish()
    }
}
