/*
 * Fetches all learn blog tags once and routes the result into the view model: tag data to
 * blogTagsData, problem text to messageData.
 */
package com.torvavik.screens.learn

import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import app.util3.AppUtils

internal class LearnBlogTagsFetchCoroutine(
    private val viewModel: LearnViewModel
) {

    suspend fun invoke() {
        val response: NetworkResponse<*> = viewModel.learnRepository.learnDataSource.getAllLearnBlogTags()
        try {
            // Only ordinals 0 and 1 are handled; any other ordinal posts nothing.
            when (response.type.ordinal) {
                0 -> {
                    val data = (response.data as ResultsResponse<*>?)?.data
                    if (data != null) {
                        @Suppress("UNCHECKED_CAST")
                        (viewModel.blogTagsData as MutableLiveData<Any?>).postValue(data.data)
                        return
                    }
                    viewModel.messageData.postValue("Data is null")
                }
                1 -> {
                    val rawMessage = response.message
                    if (!rawMessage.isNullOrEmpty()) {
                        viewModel.messageData.postValue(rawMessage)
                        return
                    }
                    // Example: with a null message and no message inside the data, the status's
                    // string form is posted.
                    val message = (response.data as ResultsResponse<*>?)?.message?.toString()
                        ?: response.status.toString()
                    viewModel.messageData.postValue(message)
                }
                else -> return
            }
        } catch (exception: Exception) {
            // Exceptions raised while handling the response are reported and printed, not
            // rethrown.
            AppUtils.reportException(exception)
            exception.printStackTrace()
        }
    }
}
