/*
 * Function value that finishes NotificationActivity; the top bar's back arrow uses it.
 */
package com.torvavik.feature_notification.presentation.notification_screen

class FinishNotificationAction(private val activity: NotificationActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
