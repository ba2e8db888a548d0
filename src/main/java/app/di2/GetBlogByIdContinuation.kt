/*
 * Calls getBlogById on the post data source with the stored blog id when invoked.
 */
package app.di2

class GetBlogByIdContinuation(
    private val repository: PostRepository,
    private val blogId: String
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.postDataSource.getBlogById(blogId)
}
