/*
 * Sends a rating for one support ticket and reports the outcome through the view model and
 * analytics. invoke calls the data source once. On success it posts the returned feedback to
 * feedbackData, and on a null payload or an error it posts a message to statusMessage. Each of
 * these three paths logs a TicketFeedback_Added event with the ticket's id, subject and converted
 * score, while other response types are ignored.
 */
package app.support

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.settings.FreshDeskTicketRatingModel
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.settings.SettingsViewModel
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType

internal class PostTicketFeedbackContinuation(
    private val viewModel: SettingsViewModel,
    private val ticket: FreshdeskTicketsDataModel,
    private val rate: Int,
) {
  suspend operator fun invoke() {
    // The request runs outside the try, so anything it throws goes to the caller instead of the
    // catch below.
    val requestResult: NetworkResponse<ResultsResponse<FreshDeskTicketRatingModel>> = viewModel.repository.settingsDataSource.postSupportTicketFeedback(ticket.id.toString(), rate)
    try {
      // The rating code maps to a score from 1.0 to 5.0; any other code is rejected.
      when (requestResult.type) {
        ResponseType.SUCCESS -> {
          val response = requestResult.data
          val feedbackData = response?.data
          if (feedbackData != null) {
            (viewModel.feedbackData as MutableLiveData<Any?>).postValue(feedbackData.data)
            val tracker = viewModel.analyticsTracker
            val id = ticket.id
            val subject: String? = ticket.subject
            tracker.logEvent("TicketFeedback_Added", subject = subject, status = "Success", feedbackScore = if (rate == -103) 1.0 else if (rate == -102) 2.0 else if (rate == 100) 3.0 else if (rate == 102) 4.0 else if (rate == 103) 5.0 else throw IllegalArgumentException("Invalid rating"), ticketId = id)
          } else {
            viewModel.statusMessage.postValue("Data is null")
            val tracker = viewModel.analyticsTracker
            val id = ticket.id
            val subject: String? = ticket.subject
            tracker.logEvent("TicketFeedback_Added", subject = subject, errorMessage = "Data is null", status = "Failure", feedbackScore = if (rate == -103) 1.0 else if (rate == -102) 2.0 else if (rate == 100) 3.0 else if (rate == 102) 4.0 else if (rate == 103) 5.0 else throw IllegalArgumentException("Invalid rating"), ticketId = id)
          }
        }
        ResponseType.ERROR -> {
          // Falls back from the response message, when non-empty, to the body's message, then to
          // the status; e.g. an empty message and null data yield status.toString().
          val message = requestResult.message.takeUnless { it.isNullOrEmpty() } ?: requestResult.data?.message?.toString() ?: requestResult.status.toString()
          viewModel.statusMessage.postValue(message)
          val tracker = viewModel.analyticsTracker
          val id = ticket.id
          val subject: String? = ticket.subject
          tracker.logEvent("TicketFeedback_Added", subject = subject, errorMessage = message, status = "Failure", feedbackScore = if (rate == -103) 1.0 else if (rate == -102) 2.0 else if (rate == 100) 3.0 else if (rate == 102) 4.0 else if (rate == 103) 5.0 else throw IllegalArgumentException("Invalid rating"), ticketId = id)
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
