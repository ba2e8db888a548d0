/*
 * Offers comment operations on a post as LiveData of NetworkResponse. Each public method builds a
 * continuation over postRepository and passes it to request, which runs it inside resultLiveData
 * and casts the result to the caller's type; deleteComment instead calls the comment data source
 * directly. Comment status and result are kept in private MutableLiveData and exposed through
 * read-only views.
 */
package com.torvavik.screens.lanvaro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.Pair as o_2
import app.util3.AnalyticsTracker
import app.di2.GetCommentsContinuation
import app.di2.LikeCommentContinuation
import app.di2.PostCommentContinuation
import app.di2.PostReplyContinuation
import app.di2.PostRepository
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import networking.resultLiveData
import java.util.HashMap

class CommentViewModel(val postRepository: PostRepository) : ViewModel() {
    /**
     * Callback taking a list position and the post now at that position; as a fun interface it can
     * be given as a lambda.
     */
    fun interface PostUpdateListener {
        fun onPostUpdated(index: Int, post: PostModel)
    }
    private val commentStatus = MutableLiveData<String>()
    /**
     * Typed as LiveData, so outside code can observe the status but only this class can set it.
     */
    val commentStatusView: LiveData<String> = commentStatus
    private val commentResult = MutableLiveData<String>()
    val commentResultView: LiveData<String> = commentResult
    private val pendingEvent = MutableLiveData<String>()
    /**
     * Keyed by string, each value pairs an index with a post, the same two arguments
     * PostUpdateListener receives.
     */
    val pendingPosts = HashMap<String, o_2<Int, PostModel>>()
    var listener: PostUpdateListener? = null
    var cache: AnalyticsTracker? = null

    /**
     * loadComments yields a list of comments, while the three methods below each yield a single
     * comment. Because of erasure, the unchecked cast in request cannot catch a wrong T; a
     * mismatch only fails later, where a value is read.
     */
    fun loadComments(postId: String): LiveData<NetworkResponse<ResultsResponse<List<NewCommentModel>>>> = request(GetCommentsContinuation(postRepository, postId))

    fun flagComment(postId: String, commentID: String, flag: Boolean): LiveData<NetworkResponse<ResultsResponse<NewCommentModel>>> = request(LikeCommentContinuation(postRepository, postId, commentID, flag))

    fun addComment(postId: String, comment: String, imageUrl: String): LiveData<NetworkResponse<ResultsResponse<NewCommentModel>>> = request(PostCommentContinuation(postRepository, postId, comment, imageUrl))

    /**
     * Unlike addComment, which uses PostCommentContinuation with no comment id, this passes the
     * target commentId to a PostReplyContinuation.
     */
    fun editComment(postId: String, commentId: String, comment: String, imageUrl: String): LiveData<NetworkResponse<ResultsResponse<NewCommentModel>>> = request(PostReplyContinuation(postRepository, postId, commentId, comment, imageUrl))

    /**
     * Deletes one of the signed-in user's comments; the comments screen reloads the list on success.
     */
    fun deleteComment(postId: String, commentId: String): LiveData<NetworkResponse<DeleteResponse>> = resultLiveData { postRepository.commentRemoteDataSource.deleteComment(postId, commentId) }

    /** The continuations answer a NetworkResponse typed Any; this hands it on typed as the call expects. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> request(call: suspend () -> Any): LiveData<NetworkResponse<T>> =
        resultLiveData { call() as NetworkResponse<T> }
}
