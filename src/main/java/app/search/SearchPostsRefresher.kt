/*
 * A query callback that ignores the query and refreshes the fragment's posts adapter.
 */
package app.search

class SearchPostsRefresher(private val parent: SearchFragment) : (String) -> Unit {
    override fun invoke(query: String) { parent.postsAdapter.refresh() }
}
