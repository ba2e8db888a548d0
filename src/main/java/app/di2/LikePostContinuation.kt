/*
 * Calls likePost on the post data source with the stored post id and flag when invoked.
 */
package app.di2

class LikePostContinuation(
    private val repository: PostRepository,
    private val postId: String,
    private val like: Boolean
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.postDataSource.likePost(postId, like)
}
