/*
 * Defers liking or unliking a comment until invoked.
 */
package app.di2

class LikeCommentContinuation(
    private val repository: PostRepository,
    private val commentId: String,
    private val postId: String,
    private val like: Boolean
) : suspend () -> Any {
    /**
     * Arguments are passed as comment id, flag, then post id, which differs from the constructor's
     * order.
     */
    override suspend fun invoke(): Any = repository.commentRemoteDataSource.likeComment(commentId, like, postId)
}
