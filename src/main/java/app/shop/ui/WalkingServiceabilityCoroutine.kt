/*
 * Runs the getWalkingServiceable request and publishes the outcome into ShopViewModel LiveData:
 * success data goes to serviceableLiveData, and failures go to errorMessage as text. The caller
 * runs fetch in a coroutine. postValue lets the results be set from any thread.
 */
package app.shop.ui

import androidx.lifecycle.MutableLiveData

import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.shop.ShopViewModel

import app.util3.AppUtils

internal class WalkingServiceabilityCoroutine(
    private val viewModel: ShopViewModel,
    private val latitude: Double?,
    private val longitude: Double?,
    private val serviceArea: String
) {
    suspend fun fetch() {
        val response = viewModel.repository.shopDataSource
            .getWalkingServiceable(latitude, longitude, serviceArea)
        try {
            // Ordinal 0 carries the response data, ordinal 1 an error
            when (response.type.ordinal) {
                0 -> {
                    // A success with no inner data still counts as an error and posts the text
                    // "Data is null".
                    if ((response.data as ResultsResponse<*>?)?.data != null) {
                        val data = (response.data as ResultsResponse<*>).data!!
                        (viewModel.serviceableLiveData as MutableLiveData<Any?>).postValue(data.data)
                    } else {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }
                1 -> {
                    val message = response.message
                    // A null or empty top-level message falls back to the body's message, then to
                    // the status text, so some text is always posted.
                    if (message.isNullOrEmpty()) {
                        viewModel.errorMessage.postValue(
                            (response.data as ResultsResponse<*>?)?.message?.toString() ?: response.status.toString()
                        )
                    } else {
                        viewModel.errorMessage.postValue(message)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            // Exceptions while reading the response are reported and logged but not rethrown, so
            // neither LiveData changes for that call.
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
