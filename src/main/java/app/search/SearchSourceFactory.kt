/*
 * Builds a new SearchSource on each call from the repository's service and preferences and the
 * fixed query and filter.
 */
package app.search

import com.torvavik.screens.search.SearchSource

class SearchSourceFactory(private val repository: SearchRepository, private val query: String, private val filter: String) : () -> SearchSource {
    override fun invoke(): SearchSource = SearchSource(repository.service, repository.sharedPrefManager, query, filter)
}
