/*
 * Requests a presigned URL for the stored file name from postDataSource when invoked.
 */
package app.di2

class GetDpPreSignedUrlContinuation(
    private val repository: PostRepository,
    private val fileName: String
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.postDataSource.getDpPreSignedUrl(fileName)
}
