/*
 * Books a session of the given type for one slot through the repository's data source when
 * invoked.
 */
package grooming2

class BookSubscriptionSession(private val repository: GroomingRepository,
                              private val slotId: Long,
                              private val sessionType: String
) {
    suspend operator fun invoke() =
            repository.groomingDataSource.scheduleSession(sessionType, slotId)
}
