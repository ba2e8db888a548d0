/*
 * Commit callback that acts only if the query state differs from the captured query; it then
 * raises the loader flag and writes the query to both the visible state and the query state.
 */
package app.shop.search

import androidx.compose.runtime.MutableState

internal class SearchTextCommit(
    private val query: String,
    private val queryText: MutableState<String>,
    private val showLoader: MutableState<Boolean>,
    private val visibleState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (queryText.value != query) {
            showLoader.value = true
            visibleState.value = query
            queryText.value = visibleState.value
        }
    }
}
