/*
 * Holds the data source; getNotifications wraps itself in a new GetNotificationsSuspendLambda on
 * each call.
 */
package notification

class NotificationRepository(val notificationDataSource: NotificationDataSource) {
    suspend fun getNotifications() = GetNotificationsSuspendLambda(this)()
}
