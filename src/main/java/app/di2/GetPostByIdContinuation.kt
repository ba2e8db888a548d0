/*
 * Calls getPostId on the post data source with the stored post id when invoked.
 */
package app.di2

class GetPostByIdContinuation(
    private val repository: PostRepository,
    private val postId: String
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.postDataSource.getPostId(postId)
}
