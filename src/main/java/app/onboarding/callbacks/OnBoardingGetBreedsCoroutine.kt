/*
 * Fetches breeds through the view model's data source and posts the outcome to its LiveData. A
 * non-null payload goes to breedsLiveData, and any error text goes to messageLiveData.
 */
package app.onboarding.callbacks

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils as ErrorReporter
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import networking.NetworkResponse

class OnBoardingGetBreedsCoroutine(private val viewModel: OnBoardingViewModel) {
    suspend fun execute() {
        // The fetch runs before the try, so an exception from getBreads reaches the caller; only
        // failures while reading the result are reported and printed.
        val result = viewModel.dataSourceHolder.dataSource.getBreads()
        try {
            when (result.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    val response = result.data as ResultsResponse<*>?
                    if (response?.data != null) {
                        (viewModel.breedsLiveData as MutableLiveData<Any?>).postValue(response.data.data)
                        return
                    }
                    viewModel.messageLiveData.postValue("Data is null")
                    return
                }

                NetworkResponse.ResponseType.ERROR -> {
                    // Error text falls back in order: the result's message, then the body's
                    // message, then the status. For example, an empty message with no body posts
                    // the status as a string.
                    if (result.message.isNullOrEmpty()) {
                        viewModel.messageLiveData.postValue((result.data as ResultsResponse<*>?)?.message?.toString() ?: "${result.status}")
                        return
                    }
                    viewModel.messageLiveData.postValue(result.message)
                    return
                }

                else -> return
            }
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
            e.printStackTrace()
        }
    }
}
