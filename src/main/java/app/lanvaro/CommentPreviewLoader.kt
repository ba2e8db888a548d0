/*
 * Fetches a post's comments and, when that post has a pending entry in the view model, puts the
 * first non-deleted comment on the pending post and notifies the listener with the stored key. The
 * fetch runs before the try block, so any exception from getComments reaches the caller. Only the
 * handling of the response is caught.
 */
package app.lanvaro

import networking.NetworkResponse
import app.util3.AppUtils
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.lanvaro.CommentViewModel

class CommentPreviewLoader(
    private val viewModel: CommentViewModel,
    private val post: PostModel,
) {
    suspend fun load() {
        val result =
            viewModel.postRepository.commentRemoteDataSource.getComments(post.postID)

        try {
            when (result.type) {
                NetworkResponse.ResponseType.SUCCESS -> {
                    val resp = result.data as ResultsResponse<List<NewCommentModel>>?
                    val results = resp?.data
                    // A null payload and an empty list both end here, and nothing is updated.
                    if (results != null && results.data.isNotEmpty()) {
                        val commentItem = results.data.first()
                        // The lookup key is the postId of the first returned comment, even when
                        // that comment is deleted.
                        val pendingComments = viewModel.pendingPosts[commentItem.postId]

                        if (pendingComments != null) {
                            val updatedPost = pendingComments.second as PostModel
                            // Deleted comments are skipped. If every returned comment is deleted,
                            // the post is left as it is and the listener is not called.
                            val comment = results.data.firstOrNull { !(it as NewCommentModel).isDeleted } as NewCommentModel?
                            if (comment != null) {
                                updatedPost.commentModel = comment
                                // When listener is null, the pending post is still changed in
                                // place, but no one is notified.
                                viewModel.listener?.onPostUpdated(pendingComments.first, updatedPost)
                            }
                        }
                    }
                }

                NetworkResponse.ResponseType.ERROR -> {
                    if (result.message.isNullOrEmpty()) {
                        (result.data as ResultsResponse<List<NewCommentModel>>?)?.message?.toString()
                    }
                }

                else -> {
                }
            }
        } catch (e: Exception) {
            // Any exception in handling, such as a failed cast, is reported and printed and then
            // swallowed, so load returns normally.
            AppUtils.reportException(e)
            e.printStackTrace()
        }
    }
}
