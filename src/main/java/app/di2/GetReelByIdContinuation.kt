/*
 * Calls getReelById on the post data source with the stored reel id when invoked.
 */
package app.di2

class GetReelByIdContinuation(
    private val repository: PostRepository,
    private val reelId: String
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.postDataSource.getReelById(reelId)
}
