/*
 * Fetches the country list from the repository's remote data source when invoked.
 */
package more.data

class CountryListLambda(
private val repository: MoreRepository,
) {
suspend operator fun invoke() = repository.moreRemoteDataSource.getCountryList()
}
