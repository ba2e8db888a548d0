/*
 * Cancels one grooming subscription by id through the repository's data source.
 */
package grooming2

class CancelGroomingSubscription(private val repository: GroomingRepository, private val subscriptionId: String) {
    suspend operator fun invoke()= repository.groomingDataSource.cancelGroomingSubscription(subscriptionId)
}
