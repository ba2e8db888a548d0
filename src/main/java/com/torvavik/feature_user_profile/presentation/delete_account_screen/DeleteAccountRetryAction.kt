/*
 * A no-argument action that calls the activity's logout2 when invoked.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

class DeleteAccountRetryAction(
    private val activity: DeleteAccountActivity,
) : () -> Unit {
    override fun invoke() {
        activity.logout2()
    }
}
