/*
 * Builds a new GroomingPagingDataSource on every invoke. It passes the repository's service and
 * preferences along with the stored session ids, pet id and locale.
 */
package grooming2

import app.grooming.data.GroomingPagingDataSource

class SessionListFactory(private val repository: GroomingRepository,
                         private val sessionIds: List<String>,
                         private val petId: String?,
                         private val locale:String?
) : () -> GroomingPagingDataSource {
    override fun invoke(): GroomingPagingDataSource = GroomingPagingDataSource(
            repository.service, repository.sharedPrefManager, sessionIds, petId,subscriptionId = locale)
}
