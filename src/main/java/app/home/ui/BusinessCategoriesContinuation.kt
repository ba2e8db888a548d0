package app.home.ui

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.Data
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.HomeViewModel
import logging.ErrorLogger
import networking.NetworkResult

/**
 * The fetch result is posted through LiveData; postValue lets this run off the main thread.
 */
internal suspend fun HomeViewModel.`businessCategoriesContinuation`() {
    val r = this.homeRepository.api.fetchBusinessCategories()
    try {
        when (r.type) {
            NetworkResult.SUCCESS -> {
                val data: Data? = (r.data as ResultsResponse?)?.data
                if (data != null) {
                    @Suppress("UNCHECKED_CAST")
                    (this.categories as MutableLiveData<Any?>).postValue(data.data)
                } else {
                    // A successful response with no data is reported through searchText, like an
                    // error.
                    this.searchText.postValue("Data is null")
                }
            }
            NetworkResult.ERROR -> {
                // A non-empty result message takes priority over the message inside the response
                // body.
                if (!r.message.isNullOrEmpty()) {
                    this.searchText.postValue(r.message)
                } else {
                    // Falls back to the response message, then to the status
                    val typedData = r.data as ResultsResponse?
                    this.searchText.postValue(
                        if (typedData?.message != null) typedData.message.toString() else r.status.toString()
                    )
                }
            }
            else -> {}
        }
    } catch (e: Exception) {
        // Exceptions while handling the result are logged and swallowed, so nothing is rethrown to
        // the caller.
        ErrorLogger.logException(e)
        e.printStackTrace()
    }
}
