/*
 * Posts a reply text to a support ticket and publishes the result: a non-null payload goes to
 * replyData, while a null payload or an error posts a message to statusMessage; other response
 * types do nothing.
 */
package app.support

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.screens.settings.SettingsViewModel
import networking.NetworkResponse.ResponseType

internal class PostTicketReplyContinuation(
    private val viewModel: SettingsViewModel,
    private val ticketId: String,
    private val replyMessage: String,
) {
  suspend operator fun invoke() {
    val request = viewModel.repository.settingsDataSource.postSupportTicketReply(ticketId, replyMessage)
    try {
      when (request.type) {
        ResponseType.SUCCESS -> {
          val networkResponse = request.data
          val data = networkResponse?.data
          if (data != null) {
              (viewModel.replyData as MutableLiveData<Any?>).postValue(data.data);
              return
          } else {
            viewModel.statusMessage.postValue("Data is null")
          }
        }
        ResponseType.ERROR -> {
          // Uses the request's own message unless it is null or empty, then the body's message,
          // then the status as text.
          val message = if (request.message.isNullOrEmpty()) request.data?.message?.toString() ?: request.status.toString() else request.message
          viewModel.statusMessage.postValue(message)
        }
        else -> {
        }
      }
    } catch (e: Exception) {
      AppUtils.reportException(e)
      e.printStackTrace()
    }
  }
}
