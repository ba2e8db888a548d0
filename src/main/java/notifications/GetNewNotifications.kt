/*
 * Fetches notifications through the view model's repository and, on success, publishes the
 * payload's inner data to notificationsData. The local onSuccess and onFailure run only after the
 * suspending fetch returns, and the response type picks which one runs. A cast that fails in
 * either handler is reported and printed, not thrown.
 */
package notifications

import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.notification.NotificationViewModel
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType as NetworkState
import com.torvavik.feature_notification.data.model.response.NotificationDataModel

suspend fun NotificationViewModel.getNewNotifications() {
    val response = notificationRepository.notificationDataSource.getNotification()
    fun onSuccess(response: NetworkResponse<*>) {
        try {
            // The generic argument is erased at runtime, so this cast only checks for
            // ResultsResponse; a different payload class throws and is caught below.
            val data = response.data as ResultsResponse<List<NotificationDataModel>>?
            data?.data.let { list ->
                list?.let {
                    // postValue lets this run off the main thread; observers of notificationsData
                    // get the list later on the main thread.
                    notificationsData.postValue(it.data)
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
