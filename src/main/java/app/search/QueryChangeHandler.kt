/*
 * Reloads the paging adapter from its source whenever the query changes.
 */
package app.search

class QueryChangeHandler(private val fragment: SearchPostsFragment) : (String) -> Unit {
    override fun invoke(newQuery: String) {
        fragment.pagingAdapter.refresh()
    }
}
