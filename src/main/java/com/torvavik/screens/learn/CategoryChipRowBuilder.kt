/*
 * Fills a lazy row with three fixed category labels, each rendered by SearchResultsItems sharing
 * one search text state.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class CategoryChipRowBuilder(
    private val searchState: MutableState<String>,
    private val activity: SearchLearnActivity,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Item count comes from this list, so the row always has exactly three entries.
        val items = arrayListOf("walking", "food", "toppers")
        // No key is passed, so items are identified by position; the third argument supplies each
        // item's content type.
        lazyRow.items(items.size, null, ListIndexMapper2(items, NullResultLambda2.instance)) { index ->
            SearchResultsItems(items, activity, searchState)(index)
        }
    }
}
