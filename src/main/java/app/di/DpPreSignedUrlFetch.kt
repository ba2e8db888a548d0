/*
 * Fetches a pre-signed URL for a file name and content type and routes the outcome to the view
 * model's LiveData: data goes to mutableMessage, and errors or empty results go to mutableStatus.
 * postValue lets this run off the main thread.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.base.BaseViewModel
import com.torvavik.networking.api.ResultsResponse

/**
 * Requests a pre-signed URL and posts its data, or an error message, to the view model.
 */
suspend fun DpPreSignedUrlFetch(viewModel: BaseViewModel, fileName: String, contentType: String) {
    val resource = viewModel.repository.imageDataSource.getDpPreSignedUrl(fileName, contentType)
    try {
        // Ordinal 0 carries the data, ordinal 1 an error; any other result posts nothing.
        when (resource.type.ordinal) {
            1 -> {
                val message = resource.message
                if (!message.isNullOrEmpty()) {
                    viewModel.mutableStatus.postValue(message)
                    return
                }
                // An error without a message falls back to the response's own message, or else to
                // the resource status turned into text.
                val results = resource.data as ResultsResponse<*>?
                val status = results?.message?.toString() ?: "${resource.status}"
                viewModel.mutableStatus.postValue(status)
            }
            0 -> {
                // Posts the data field of the inner data. A missing response or missing inner data
                // posts "Data is null" instead.
                val results = resource.data as ResultsResponse<*>?
                if (results?.data != null) {
                    val data = results.data
                    (viewModel.mutableMessage as MutableLiveData<Any?>).postValue(data.data)
                    return
                }
                viewModel.mutableStatus.postValue("Data is null")
            }
            else -> return
        }
    } catch (e: Exception) {
        // Exceptions thrown inside the try are reported and swallowed, so the caller returns
        // normally.
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
