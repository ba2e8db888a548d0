/*
 * Composable function object that hands all drawing to the held activity's ScreenContent and keeps
 * no state.
 */
package com.torvavik.feature_notification.presentation.manage_notification_screen

import androidx.compose.runtime.Composable

class ManageNotificationContent(private val activity: ManageNotificationActivity) {
    @Composable
    operator fun invoke() {
        activity.ScreenContent()
    }
}
