/*
 * Asks the image repository's data source for a presigned URL, with no arguments, when invoked.
 */
package app.di2

class GetPreSignedUrlContinuation(
    private val repository: ImageRepository
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.imageDataSource.getPreSignedUrl()
}
