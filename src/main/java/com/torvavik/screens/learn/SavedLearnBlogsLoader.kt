/*
 * Loads the saved learn blogs inside a coroutine and reports the outcome through the view model's
 * LiveData. Success posts the nested data to blogsData, while other outcomes post a message to
 * messageData. It uses postValue, which LiveData permits from a background thread.
 */
package com.torvavik.screens.learn

import app.util3.AppUtils
import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse

class SavedLearnBlogsLoader(
    private val viewModel: LearnViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // The fetch sits outside the try block, so an exception it throws is not caught or
        // reported here.
        val result = viewModel.learnRepository.learnDataSource.getSavedLearnBlogs()

        try {
            val message: String
            // Response types other than SUCCESS and ERROR return without posting anything.
            when (result.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    val data = (result.data as ResultsResponse<*>?)?.data
                    if (data != null) {
                        (viewModel.blogsData as MutableLiveData<Any?>).postValue(data.data)
                        return
                    }
                    // This is reached when a success carries no data, and the fixed text is posted
                    // as the message.
                    message = "Data is null"
                }

                NetworkResponse.ResponseType.ERROR -> {
                    val error = result.message
                    if (!error.isNullOrEmpty()) {
                        viewModel.messageData.postValue(error)
                        return
                    }
                    val responseMessage = (result.data as ResultsResponse<*>?)?.message
                    // When the result has no message of its own, the body's message is used. If
                    // that is also null, the status text is used, so a null body posts
                    // result.status as a string.
                    message = responseMessage?.toString() ?: result.status.toString()
                }

                else -> return
            }
            viewModel.messageData.postValue(message)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }

}
