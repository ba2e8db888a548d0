/*
 * Callback contract that receives the new granted state of notification permission.
 */
package app.notifications2

interface NotificationPermissionListener {
    fun onNotificationPermissionChanged(granted: Boolean)
}
