/*
 * Sends an edited post to the post data source and reports the outcome through the view model's
 * LiveData. On success the inner post data is posted to posts; on failure a text goes to
 * errorMessage. postValue lets this run off the main thread, and exceptions thrown while unpacking
 * are reported and printed, not rethrown.
 */
package app.feed

import androidx.lifecycle.MutableLiveData
import app.util3.AppUtils
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel

suspend fun editPostCoroutine(feedViewModel: FeedViewModel, postID: String, post: CreatePostModel) {
    // The call sits outside the try, so an exception thrown by editPost itself reaches the caller.
    val response = feedViewModel.sourceDependencies.postDataSource.editPost(postID, post)
    try {
        // Ordinal 0 carries the data, ordinal 1 an error message
        when (response.type.ordinal) {
            0 -> {
                val postModelResponse = response.data as ResultsResponse<*>?
                val postModel = postModelResponse?.data ?: run {
                    val msg = "Data is null"
                    feedViewModel.errorMessage.postValue(msg)
                    return
                }
                val blogPost = postModel.data
                (feedViewModel.posts as MutableLiveData<Any?>).postValue(blogPost)

            }

            1 -> {
                if(!response.message.isNullOrEmpty()) {
                    feedViewModel.errorMessage.postValue(response.message)
                } else {
                    // Used only when the response has no message of its own: the wrapped body's
                    // message, else the response status as text.
                    val responseObj = response.data as ResultsResponse<*>?
                    val responseMsg = if(responseObj?.message != null) responseObj.message.toString() else "${response.status}"
                    feedViewModel.errorMessage.postValue(responseMsg)
                }
            }
        }
    }
    catch (e: Exception) {
        // Covers failed casts of response.data as well as errors while posting.
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
