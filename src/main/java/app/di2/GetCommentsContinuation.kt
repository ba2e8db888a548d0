/*
 * Fetches comments for the stored post id from the comment remote source, not postDataSource.
 */
package app.di2

class GetCommentsContinuation(
    private val repository: PostRepository,
    private val postId: String
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.commentRemoteDataSource.getComments(postId)
}
