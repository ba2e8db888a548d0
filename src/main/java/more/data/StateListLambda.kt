/*
 * Fetches the state list for one country from the repository's remote data source.
 */
package more.data

class StateListLambda(
private val repository: MoreRepository,
private val countryId: String,
) {
suspend operator fun invoke() = repository.moreRemoteDataSource.getStateList(countryId)
}
