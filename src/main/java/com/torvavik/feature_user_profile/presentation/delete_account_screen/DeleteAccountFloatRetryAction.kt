/*
 * A Float callback that ignores its value and calls the activity's logout2.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

class DeleteAccountFloatRetryAction(
    private val activity: DeleteAccountActivity,
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        activity.logout2()
    }
}
