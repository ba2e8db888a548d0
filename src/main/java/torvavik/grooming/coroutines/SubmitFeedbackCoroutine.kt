/*
 * Submits feedback for a partner and reports the outcome through the view model. On success the
 * response body's message is posted to sessionTitle. On error the message or status goes to
 * errorMessage, and other response types are ignored. Exceptions inside the when block are
 * reported and printed.
 */
package torvavik.grooming.coroutines

import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.WalkerFeedback
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse.ResponseType as ApiType
import app.util3.AppUtils

class SubmitFeedbackCoroutine(
    private val viewModel: GroomingViewModel,
    private val partnerId: String,
    private val feedback: WalkerFeedback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The submission runs before the try, so a throw from the data source escapes this block.
        val feedbackResponse = viewModel.groomingRepository.groomingDataSource.submitPartnerFeedback(partnerId,feedback)
        try {
            // A null response makes this !! throw, and the catch reports it.
            when (feedbackResponse!!.type) {
                ApiType.SUCCESS -> {

                    val data = feedbackResponse!!.data
                    if (data != null) {
                        // A non-null body with a null message still posts null to sessionTitle.
                        viewModel.sessionTitle.postValue(data!!.message)
                    }
                    else {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }

                ApiType.ERROR -> {
                    if (!feedbackResponse?.message.isNullOrEmpty()) {
                        viewModel.errorMessage.postValue(feedbackResponse?.message)
                    } else {
                        // status.toString() yields the text null when the status is absent.
                        viewModel.errorMessage.postValue(feedbackResponse?.status.toString())
                    }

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
