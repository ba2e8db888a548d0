package com.torvavik.screens.learn

import analytics.ErrorLogger
import androidx.lifecycle.MutableLiveData
import com.torvavik.networking.api.ResultsResponse
import resource.ResourceType

class SavedLearnBlogsLoader(
    private val viewModel: LearnViewModel,
) : suspend (x10.j0_2) -> Unit {
    override suspend fun invoke(scope: x10.j0_2) {

        // This call is outside the try, so an exception from it is neither logged nor caught here.
        val result = viewModel.repository.api.getSavedLearnBlogs()

        try {
            val message: String
            // Result types other than Success and Error post nothing.
            when (result.type) {
                ResourceType.Success -> {
                    val data = (result.data as ResultsResponse<*>?)?.data
                    // A Success with a null body posts "Data is null" to messageData instead.
                    if (data != null) {
                        (viewModel.blogsData as MutableLiveData<Any?>).postValue(data.data)
                        return
                    }
                    message = "Data is null"
                }

                ResourceType.Error -> {
                    val error = result.message
                    // A non-empty error message is posted unchanged. Otherwise the response
                    // message is used, and then the status.
                    if (!error.isNullOrEmpty()) {
                        viewModel.messageData.postValue(error)
                        return
                    }
                    val responseMessage = (result.data as ResultsResponse<*>?)?.message
                    message = responseMessage?.toString() ?: result.status.toString()
                }

                else -> return
            }
            viewModel.messageData.postValue(message)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            e.printStackTrace()
        }
    }

}
