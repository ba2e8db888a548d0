/*
 * Holds a post id and flag, and calls bookmarkPost on the repository's post data source only when
 * invoked.
 */
package app.di2

class BookmarkPostContinuation(
    private val repository: PostRepository,
    private val postId: String,
    private val bookmark: Boolean
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.postDataSource.bookmarkPost(postId, bookmark)
}
