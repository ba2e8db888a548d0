/*
 * Wraps the repository's notification fetch in an invocable object: calling it goes straight to
 * the data source held by the repository and returns its NetworkResponse unchanged.
 */
package notification

import networking.NetworkResponse
import com.torvavik.feature_notification.data.model.response.NotificationDataModel
import com.torvavik.networking.api.ResultsResponse

class GetNotificationsSuspendLambda constructor(
    private val repository: NotificationRepository
) {
    suspend operator fun invoke(): NetworkResponse<ResultsResponse<List<NotificationDataModel>>> {
        return repository.notificationDataSource.getNotification()
    }
}
