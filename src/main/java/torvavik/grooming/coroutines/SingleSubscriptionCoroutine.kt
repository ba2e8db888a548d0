/*
 * Fetches one grooming subscription for a given subscription id and plan id, and posts either the
 * plan or an error text into the view model. Response types other than success and error are
 * ignored. Exceptions inside the when block are reported and printed.
 */
package torvavik.grooming.coroutines

import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse.ResponseType as ApiType
import app.util3.AppUtils

class SingleSubscriptionCoroutine(
    private val viewModel: GroomingViewModel,
    private val subscriptionId: String,
    private val planId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The fetch happens before the try, so a throw from the data source escapes this block.
        val subResponse = viewModel.groomingRepository.groomingDataSource.getSingleGroomingSubscription(subscriptionId,planId)

        try {
            // A null response makes this !! throw, and the catch reports it.
            when (subResponse!!.type) {
                ApiType.SUCCESS -> {

                    val data = subResponse!!.data
                    // The check covers both the body and its inner data. A body without inner data
                    // is reported as Data is null instead of failing on access.
                    if (data?.data != null) {
                        viewModel.subscriptionPlan.postValue(data.data.data)
                    } else {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }

                ApiType.ERROR -> {
                    // The fallback order is the response message, then the body's message, then
                    // the status as text. For example, an empty message with a body message
                    // present posts the body message.
                    if (!subResponse?.message.isNullOrEmpty()) {
                        viewModel.errorMessage.postValue(subResponse?.message)
                    } else {
                        if (subResponse?.data?.message != null) {
                            viewModel.errorMessage.postValue(subResponse?.data?.message.toString())
                        } else {
                            viewModel.errorMessage.postValue(subResponse?.status.toString())

                        }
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
