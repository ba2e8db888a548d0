/*
 * Turns the activity's renderScreen into a composable lambda that can be passed as screen content.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.runtime.Composable

class DeleteAccountContentLambda(
    private val activity: DeleteAccountActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.renderScreen()
    }
}
