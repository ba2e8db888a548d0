/*
 * Fetches the poll for a displayed post and attaches it to the matching entry in pendingPolls.
 * That entry is found by the postId inside the returned PollDetailModel. The pair's second post
 * gets the new pollDetail in place, and then the listener receives the pair's first value together
 * with the post. Exceptions are reported and printed.
 */
package app.feed

import app.util3.AppUtils
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.model.PollDetailModel

suspend fun getPollCoroutine(feedViewModel: FeedViewModel, blogPostModel: PostModel) {
    val response = feedViewModel.postRepository.postDataSource.getPollById(blogPostModel.postID)
    try {
        // Ordinal 0 carries the data, ordinal 1 an error message
        when (response.type.ordinal) {
            0 -> {
                val postModelResponse = response.data as ResultsResponse<*>? ?: return
                val postModel = postModelResponse.data ?: return

                // The lookup uses the postId from the returned detail, not blogPostModel.postID.
                // If no pending entry exists, the call ends without change. Data that is not a
                // PollDetailModel throws here and is caught below.
                val pair = feedViewModel.pendingPolls[(postModel.data as PollDetailModel).postId] ?: return
                // A null first or second value throws here, and the error is reported by the catch
                // below.
                val post = pair.second!!
                post.pollDetail = postModel.data as PollDetailModel
                // With no listener set, the post is still updated, but nothing is notified. The
                // entry is not removed from pendingPolls here.
                feedViewModel.listener?.updatePoll(pair.first!!, post)
            }

            1 -> {
                if (!response.message.isNullOrEmpty()) {
                    return
                } else {
                    val responseObj = response.data as ResultsResponse<*>?
                    if (responseObj?.message != null) responseObj.message.toString()
                }
            }
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
