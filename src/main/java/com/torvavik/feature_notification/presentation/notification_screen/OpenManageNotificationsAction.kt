/*
 * Click handler that opens ManageNotificationActivity from the notification screen with an
 * explicit intent that carries no extras.
 */
package com.torvavik.feature_notification.presentation.notification_screen

import android.content.Intent
import com.torvavik.feature_notification.presentation.manage_notification_screen.ManageNotificationActivity

class OpenManageNotificationsAction(private val activity: NotificationActivity):() -> Unit{
    override fun invoke() {
        activity.startActivity(Intent(activity,ManageNotificationActivity::class.java))
    }
}
