/*
 * Asks the shop data source to initiate a POD for podId and reports the outcome through the view
 * model's LiveData: true on paymentSuccess, or a message on errorMessage. It uses postValue, so it
 * can run on a background coroutine.
 */
package app.shop.ui

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.shop.ShopViewModel
import app.util3.AppUtils

class InitiatePodCoroutine(val viewModel: ShopViewModel, val podId: String) {

    suspend operator fun invoke() {
        // Fetch the result using the repository
        val result = viewModel.repository.shopDataSource.initiatePOD(podId)

        try {
            // Status ordinal 0 is success, 1 is error; any other status is ignored
            when (result.type.ordinal) {
                0 -> {
                    val responseData = result.data as ResultsResponse<*>?

                    if (responseData?.data != null) {
                        viewModel.paymentSuccess.postValue(true)
                    } else {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }

                1 -> {
                    val message = result.message
                    if (!message.isNullOrEmpty()) {
                        viewModel.errorMessage.postValue(message)
                    } else {
                        // Fall back to the response message, then to the status
                        val responseData = result.data as ResultsResponse<*>?
                        val errorMsg = responseData?.message?.toString() ?: result.status.toString()
                        viewModel.errorMessage.postValue(errorMsg)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the block, such as a failed cast of result.data, is reported and
            // printed, and nothing is posted.
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
