/*
 * Fetches the city list for one country and state from the repository's remote data source when
 * invoked.
 */
package more.data

class CityListLambda(
private val repository: MoreRepository,
private val countryId: String,
private val stateId: String,
) {
suspend operator fun invoke() = repository.moreRemoteDataSource.getCityList(countryId, stateId)
}
