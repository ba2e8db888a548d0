/*
 * Sends the push and email preference flags through the notification data source and routes the
 * result by type to a local success or failure handler. Both handlers only cast the payload and
 * report an exception if the cast fails; nothing is posted to the view model.
 */
package notifications

import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.notification.NotificationViewModel
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType as NetworkState

suspend fun NotificationViewModel.updateNotificationPreference(pushEnabled: Boolean, emailEnabled: Boolean) {
    val response = notificationRepository.notificationDataSource.updateNotificationPreference(pushEnabled, emailEnabled)
    fun onSuccess(response: NetworkResponse<*>) {
        try {
            // The cast checks only the ResultsResponse class; another payload type throws and is
            // reported in the catch below.
            val data = response.data as ResultsResponse<*>?

            data?.data.let { list ->
                list?.let {
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

    fun onFailure(response: NetworkResponse<*>) {
        try {
            if (!response.message.isNullOrEmpty()) {
                response.message
            } else {
                val data = response.data as ResultsResponse<*>?
                data?.message?.toString()
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

    when (response.type) {
        NetworkState.SUCCESS -> onSuccess(response)
        NetworkState.ERROR -> onFailure(response)
        else -> {}
    }
}
