/*
 * Wraps one comment post as a suspend lambda; invoking it sends postId, comment and imageUrl
 * through the repository's comment remote data source.
 */
package app.di2

class PostCommentContinuation(
    private val repository: PostRepository,
    private val postId: String,
    private val comment: String,
    private val imageUrl: String
) : suspend () -> Any {
    /**
     * Adds a top-level comment to the post.
     */
    override suspend fun invoke(): Any = repository.commentRemoteDataSource.postComment(postId, comment, imageUrl)
}
