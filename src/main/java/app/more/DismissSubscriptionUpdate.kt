/*
 * Sends a seen update through the remote data source and maps the response onto the view model's
 * LiveData. A success with a payload posts the inner data to subscriptionUpdate, while a missing
 * payload or an error posts a message to errorMessage.
 */
package app.more

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.screens.more.ui.MoreViewModel
import networking.NetworkResponse.ResponseType as NetResultType

suspend fun MoreViewModel.dismissSubscriptionUpdate(
    shouldUpdate: Boolean,
    callId: String,
    channel: String,
) {
    val moreDataSource = repository.moreRemoteDataSource.updateSeen(
        userId = callId,
        isNotificationOn = shouldUpdate,
        fcmToken = channel,
    )
    try {
        when (moreDataSource.type) {
            NetResultType.SUCCESS -> {
                if (moreDataSource.data?.data != null) {
                    (subscriptionUpdate as MutableLiveData<Any?>).postValue(moreDataSource.data.data.data)
                } else {
                    errorMessage.postValue("Data is null")
                }
            }

            NetResultType.ERROR -> {
                if (moreDataSource.message.isNullOrEmpty().not()) {
                    errorMessage.postValue(moreDataSource.message)
                } else {
                    // When the response message is null or empty, this uses the body's message, or
                    // the status if that is null too.
                    errorMessage.postValue(moreDataSource.data?.message?.toString() ?: moreDataSource.status.toString())
                }
            }
            else -> Unit
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
