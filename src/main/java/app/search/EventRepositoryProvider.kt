/*
 * Each invoke builds a new BusinessListingPerCategorySource from the held services, preferences
 * and query.
 */
package app.search

class EventRepositoryProvider(private val dependencies: SearchServices, private val query: String) : Function0<BusinessListingPerCategorySource> {

    override operator fun invoke() =
        BusinessListingPerCategorySource(dependencies.service, dependencies.sharedPrefManager, query)

}
