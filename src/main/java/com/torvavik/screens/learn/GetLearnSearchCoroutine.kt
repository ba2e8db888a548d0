/*
 * Runs a learn search for the query through the view model's data source and posts the outcome to
 * the view model's LiveData. A type with ordinal 0 sends the result's inner data to
 * featuredHomeData, and ordinal 1 posts a message. An exception thrown while handling the response
 * is reported and printed instead of propagated.
 */
package com.torvavik.screens.learn

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse
import app.util3.AppUtils

class GetLearnSearchCoroutine(
    private val viewModel: LearnViewModel,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch is outside the try, so an exception it throws reaches the calling scope and is
        // not reported here.
        val response: NetworkResponse<*> = viewModel.learnRepository.learnDataSource.getLearSearch(query)
        try {
            when (response.type.ordinal) {
                0 -> {
                    val data = response.data as ResultsResponse<*>?
                    val result = data?.data

                    // A null wrapper or null inner data posts a message and leaves
                    // featuredHomeData unchanged.
                    if (result == null) {
                        viewModel.messageData.postValue("Data is null")
                        return
                    }

                    // postValue lets this run off the main thread; the cast is needed because
                    // featuredHomeData is declared with a type that cannot be posted to.
                    @Suppress("UNCHECKED_CAST")
                    (viewModel.featuredHomeData as MutableLiveData<Any?>).postValue(result.data)

                }

                1 -> {
                    // A non-empty response message wins; otherwise the body's message is used,
                    // falling back to the status text.
                    if (response.message.isNullOrEmpty().not())
                        viewModel.messageData.postValue(response.message)
                    else {
                        val data = response.data as ResultsResponse<*>?
                        viewModel.messageData.postValue(data?.message?.toString() ?: response.status.toString())
                    }
                }
            }

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
