/*
 * Calls getPollDataById on the post data source with the stored poll id when invoked.
 */
package app.di2

class GetPollDataByIdContinuation(
    private val repository: PostRepository,
    private val pollId: String
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.postDataSource.getPollDataById(pollId)
}
