/*
 * Each invoke builds a new BusinessListingSource from the held services, preferences and query.
 */
package app.search

class ArticleRepositoryProvider(private val dependencies: SearchServices, private val query: String) : Function0<BusinessListingSource> {

    override operator fun invoke() =
        BusinessListingSource(dependencies.service, dependencies.sharedPrefManager, query)

}
