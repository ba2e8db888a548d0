/*
 * Lazy list content that emits one search chip per fixed suggestion term. The terms list is
 * rebuilt on each invocation, and its size sets the item count. Items have no key, and their
 * content type comes from IndexedItemMapper with NullItemMapper, which yields null for every
 * index.
 */
package app.shop.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity

internal class SearchChipRowContent(
    private val activity: SearchShopActivity,
    private val queryText: MutableState<String>,
    private val visibleState: MutableState<String>,
    private val searchState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        val list: ArrayList<String> = arrayListOf("walking", "food", "toppers")
        it.items(
            count = list.size,
            key = null,
            contentType = IndexedItemMapper(list, NullItemMapper),
        ) {
            // Here it is the item index, which the chip uses to read its term from this same list.
            RecentSearchItemContent(list, activity, queryText, visibleState, searchState, it)
        }
    }
}
