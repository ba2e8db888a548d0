package app.feed

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.networking.api.Data
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel
import networking.NetworkResponse

/**
 * Fetch PreSigned links and post them, or an error message, to the view model
 */

class PreSignedUrlFetch(val viewModel: FeedViewModel) {
    suspend fun run() {
        // The network call sits outside the try, so an exception thrown by getPreSignedUrl reaches
        // the caller; only handling of the response is guarded.
        val response: NetworkResponse<*> = viewModel.postRepository.postDataSource.getPreSignedUrl()
        try {
            when (response.type) {
                NetworkResponse.ResponseType.SUCCESS -> {

                    // Post the data if it is not null
                    if (((response.data as ResultsResponse<*>?)?.data != null)) {
                        // The inner data field is posted, not the Data object itself. The cast to
                        // MutableLiveData<Any?> lets any type through, and postValue delivers it
                        // on the main thread even when this runs on a background thread.
                        val data: Data<*>? = (response.data as ResultsResponse<*>?)?.data
                        (viewModel.preSignedUrl as MutableLiveData<Any?>).postValue(data?.data)
                    } else {
                        // If data is null, show "Data is null" message
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }
                NetworkResponse.ResponseType.ERROR -> {

                    try {
                        val error = response.message
                        if (!error.isNullOrEmpty()) {
                            viewModel.errorMessage.postValue(error)
                        } else {
                            // Fallback order: the transport message, then the body's message, then
                            // the status code as text, e.g. 500 posts "500".
                            val message3 = if ((response.data as ResultsResponse<*>?)?.message != null) {
                                (response.data as ResultsResponse<*>?)?.message.toString()
                            } else {
                                response.status.toString()
                            }
                            viewModel.errorMessage.postValue(message3)
                        }
                    } catch (e: Exception) {
                        // Handle any exceptions while posting error messages
                        AppUtils.reportException(e)
                        e.printStackTrace()
                    }
                }
                else -> {}
            }
        } catch (e: java.lang.Exception) {
            // Report any exception while handling the response
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

}
