/*
 * Each call builds a new BusinessListingSource from the shared dependencies and the fixed listing
 * name, because a PagingSource cannot be reused after invalidation.
 */
package app.search

class BusinessListingSourceFactory(private val dependencies: ListingDependencies, private val listingName: String) : () -> BusinessListingSource {
    override fun invoke(): BusinessListingSource {
        return BusinessListingSource(dependencies.service, dependencies.sharedPrefManager, listingName)
    }
}
