/*
 * Loads a poll by id and, when the response holds inner data, posts that data to pollDetail.
 * Failure responses post nothing in either sub-branch. Exceptions raised while unpacking are
 * reported and printed.
 */
package app.feed

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel

suspend fun getPollByIdCoroutine(feedViewModel: FeedViewModel, pollId: String) {
    // Reached through postRepository, whereas editPostCoroutine goes through sourceDependencies.
    val response = feedViewModel.postRepository.postDataSource.getPollById(pollId)
    try {
        // Ordinal 0 carries the data, ordinal 1 an error message
        when (response.type.ordinal) {
            0 -> {
                // A missing body or missing inner data ends the call silently, so pollDetail keeps
                // its last value.
                val postModelResponse = response.data as ResultsResponse<*>? ?: return
                val postModel = postModelResponse.data ?: return
                (feedViewModel.pollDetail as MutableLiveData<Any?>).postValue(postModel.data)

            }

            1 -> {
                // A failure with a message returns without posting anything.
                if(!response.message.isNullOrEmpty()) {
                    return
                } else {
                    val responseObj = response.data as ResultsResponse<*>?
                    if (responseObj?.message != null) responseObj.message.toString()
                }
            }
        }
    }
    catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
