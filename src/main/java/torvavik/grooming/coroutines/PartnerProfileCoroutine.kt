/*
 * Fetches a partner's profile and routes the outcome into the view model. Success posts the nested
 * profile data, an error posts a message, and any other response type is ignored. Exceptions
 * thrown inside the when block are reported and printed rather than rethrown.
 */
package torvavik.grooming.coroutines

import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse.ResponseType as ApiType
import app.util3.AppUtils

class PartnerProfileCoroutine(
    private val viewModel: GroomingViewModel,
    private val partnerId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // This call sits outside the try, so an exception raised by the data source itself is not
        // caught here.
        val partnerProfile = viewModel.groomingRepository.groomingDataSource.getPartnerProfile(partnerId)


        try {
            // A null response makes this !! throw, and the catch below reports it.
            when (partnerProfile!!.type) {
                ApiType.SUCCESS -> {

                    val data = partnerProfile!!.data
                    if (data != null) {
                        viewModel.partnerProfile.postValue(data!!.data.data)
                    }
                    else {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }

                // The server message is preferred. When it is null or empty, the status is posted
                // as text instead, which is the string null if the status is absent.
                ApiType.ERROR -> {
                    if (!partnerProfile?.message.isNullOrEmpty()) {
                        viewModel.errorMessage.postValue(partnerProfile?.message)
                    } else {
                        viewModel.errorMessage.postValue(partnerProfile?.status.toString())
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
