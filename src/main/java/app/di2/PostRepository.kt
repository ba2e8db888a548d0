/*
 * Exposes comment, reply, media-upload and poll-vote calls to callers as LiveData. Each method
 * wraps one call on the comment or post data source in resultLiveData, which yields a
 * NetworkResponse stream, as uploadMedia's return type shows. The methods share no state beyond
 * the two injected data sources, so they can be called in any order.
 */
package app.di2

import app.api.ResultFactory
import app.comments.continuations.CommentRemoteDataSource
import app.datasource.PostDataSource
import androidx.lifecycle.LiveData
import networking.NetworkResponse
import networking.resultLiveData
import okhttp3.RequestBody

class PostRepository(
    val commentRemoteDataSource: CommentRemoteDataSource,
    val postDataSource: PostDataSource
) : ResultFactory() {
    /**
     * A null parentId becomes an empty string here, so the data source never receives null for a
     * top-level comment.
     */
    fun postComment(postId: String, comment: String, parentId: String?) =
        resultLiveData { commentRemoteDataSource.postComment(postId, comment, parentId ?: "") }

    fun postReply(
        postId: String,
        mediaId: String,
        text: String,
        parentId: String
    ) = resultLiveData { commentRemoteDataSource.postReply(postId, mediaId, text, parentId) }



    fun uploadMedia (
        contentType: String,
        url: String,
        body: RequestBody
    ): LiveData<NetworkResponse<Unit>> {
        return resultLiveData {
            postDataSource.uploadMedia(contentType, url, body)
        }
    }

    fun upvotePoll(postId: String, optionId: String)
    = resultLiveData { postDataSource.upvotePoll(postId, optionId) }

}
