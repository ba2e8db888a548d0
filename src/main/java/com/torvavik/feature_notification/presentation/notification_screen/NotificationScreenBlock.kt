/*
 * Composable wrapper that draws the notification screen by calling back into the activity's
 * renderScreen.
 */
package com.torvavik.feature_notification.presentation.notification_screen

import androidx.compose.runtime.Composable

class NotificationScreenBlock(private val activity:NotificationActivity) {
    @Composable
    operator fun invoke() {
        activity.renderScreen()
    }
}
