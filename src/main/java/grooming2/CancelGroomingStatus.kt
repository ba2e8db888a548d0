/*
 * Cancels one grooming session with a reason through the repository's data source.
 */
package grooming2

class CancelGroomingStatus(private val repository: GroomingRepository, private val sessionId: String, private val reason: String) {
    suspend operator fun invoke() = repository.groomingDataSource.cancelGroomingStatus(sessionId, reason)
}
