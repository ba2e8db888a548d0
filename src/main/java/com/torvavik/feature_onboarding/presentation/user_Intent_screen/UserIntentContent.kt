/*
 * Composable entry point that renders the activity's UserIntentScreen content.
 */
package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import androidx.compose.runtime.Composable

@Composable
fun UserIntentContent(activity: UserIntentActivity) {
    activity.UserIntentScreen()
}
