/*
 * Supplies the user-contacts activity's screen as a root composable lambda.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.runtime.Composable

fun UserContactsContent(activity: UserContactsActivity): @Composable () -> Unit = {
    activity.UserContactsScreen()
}
