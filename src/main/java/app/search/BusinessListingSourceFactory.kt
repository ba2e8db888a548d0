package app.search

/**
 * Each invoke creates a fresh source; instances are never reused.
 */
class BusinessListingSourceFactory(private val dependencies: ListingDependencies, private val listingName: String) : () -> SearchListingSource {
    override fun invoke(): SearchListingSource {
        return SearchListingSource(dependencies.service, dependencies.sharedPrefManager, listingName)
    }
}
