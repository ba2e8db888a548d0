/*
 * Fetches topics from the home data source and branches on the result type. On success the inner
 * list is posted as is to the topics LiveData, which is cast to a mutable one so it can be posted
 * to. On an error or missing data a message goes to searchText.
 */
package app.home.ui

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import app.util3.AppUtils

/**
 * Coroutine body of HomeViewModel.getTopics().
 *
 * Loads the topics and posts them to the view model's topics LiveData,
 * or posts an error message.
 */
internal class GetTopicsCoroutine(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.homeRepository.homeDataSource.getTopics()
        try {
            // Status ordinal 0 is success, 1 is error
            when (result.type.ordinal) {
                0 -> {
                    val response = result.data as ResultsResponse<*>?
                    if (response?.data != null) {
                        // Unlike the memories path, no wrapper is built; only the list itself
                        // reaches topics, without the count or title.
                        val data = (result.data as ResultsResponse<*>).data!!
                        (viewModel.topics as MutableLiveData<Any?>).postValue(data.data)
                    } else {
                        viewModel.searchText.postValue("Data is null")
                    }
                }
                // Type ordinals other than 0 and 1 post nothing. The error text falls back from
                // the result message to the response message to the status string.
                1 -> {
                    val message = result.message
                    if (!message.isNullOrEmpty()) {
                        viewModel.searchText.postValue(message)
                    } else {
                        val response = result.data as ResultsResponse<*>?
                        viewModel.searchText.postValue(
                            if (response?.message != null) {
                                (result.data as ResultsResponse<*>).message.toString()
                            } else {
                                result.status.toString()
                            }
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while casting or posting are reported and printed, leaving topics
            // and searchText unchanged.
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
