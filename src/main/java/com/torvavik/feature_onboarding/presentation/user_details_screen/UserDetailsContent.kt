/*
 * Composable entry point that hands all rendering to the activity's showScreen.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.runtime.Composable

@Composable
fun UserDetailsContent(activity: UserDetailsActivity) {
    activity.showScreen()
}
