/*
 * A no-argument action that finishes the activity it was built with.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

class FinishActivityAction(
    private val activity: DeleteAccountActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
