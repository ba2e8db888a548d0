/*
 * Text change callback that stores each new value directly in the query state, with no filtering.
 */
package app.shop.search

import androidx.compose.runtime.MutableState

internal class SearchTextChangeHandler(
    private val queryText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        queryText.value = it
    }
}
