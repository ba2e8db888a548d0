/*
 * Fetches priority banners for one user and posts the result through the view model: the nested
 * data goes to priorityBanners, or an error text goes to errorMessage.
 */
package app.more

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.more.ui.MoreViewModel

class PriorityBannersFetch(private val viewModel: MoreViewModel, private val userId: String) {

    suspend fun fetch() {
        // The request runs before the try block, so an exception it throws is neither caught nor
        // reported here.
        val response = viewModel.repository.moreRemoteDataSource.getPriorityBanner(userId)
        try {
            when (response.type.ordinal) {
                // success
                0 -> {
                    // A null body or null body data posts "Data is null". Otherwise the inner data
                    // field is posted, even when that field is null.
                    val myResponse = response.data as ResultsResponse<*>?
                    myResponse?.data?.let {
                        (viewModel.priorityBanners as MutableLiveData<Any?>).postValue(it.data)
                    } ?: run {
                        viewModel.errorMessage.postValue("Data is null")
                    }
                }
                // error
                1 -> {
                    val errorMessage = response.message
                    // A null or empty message falls through to the body's message, and then to the
                    // status.
                    if (errorMessage?.isNotEmpty() == true) {
                        viewModel.errorMessage.postValue(errorMessage)
                    } else {
                        val errorResponse = response.data as ResultsResponse<*>?
                        val message = errorResponse?.message?.toString() ?: response.status.toString()
                        viewModel.errorMessage.postValue(message)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
