/*
 * Fetches memories from the home data source and branches on the result type. On success it posts
 * a Data built from the list, total count and title to memories. On an error or missing data it
 * posts a message to searchText.
 */
package app.home.ui

import com.torvavik.model.home.MemoryModel
import com.torvavik.networking.api.Data
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import app.util3.AppUtils

/**
 * Coroutine body of HomeViewModel.getMemory().
 *
 * Loads the memories and posts them to the view model's memory LiveData,
 * or posts an error message.
 */
internal class GetMemoryCoroutine(
    private val executor: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = executor.homeRepository.homeDataSource.getMemory()
        try {
            // Status ordinal 0 is success, 1 is error
            when (result.type.ordinal) {
                // A missing response or missing inner data takes the else branch and posts a fixed
                // text.
                0 -> {
                    val response = result.data as ResultsResponse<*>?
                    if (response?.data != null) {
                        val data = (result.data as ResultsResponse<*>).data!!
                        // postValue hands the value to the main thread, so it can be called from
                        // this coroutine's thread.
                        executor.memories.postValue(
                            Data(data.data as List<MemoryModel>, data.totalCount, data.title)
                        )
                    } else {
                        executor.searchText.postValue("Data is null")
                    }
                }
                1 -> {
                    val message = result.message
                    // The error text falls back in order: a non-empty result message, then the
                    // response's own message, then the status text. For example, an empty message
                    // with no response posts status.toString().
                    if (!message.isNullOrEmpty()) {
                        executor.searchText.postValue(message)
                    } else {
                        val response = result.data as ResultsResponse<*>?
                        executor.searchText.postValue(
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
            // Any exception raised inside the branches is reported and printed, and nothing is
            // posted then.
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
