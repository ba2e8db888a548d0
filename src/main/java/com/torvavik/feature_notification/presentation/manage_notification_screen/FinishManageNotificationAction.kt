/*
 * Closes the given ManageNotificationActivity when invoked, as a no-argument function value.
 */
package com.torvavik.feature_notification.presentation.manage_notification_screen

class FinishManageNotificationAction(private val activity: ManageNotificationActivity):() -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
