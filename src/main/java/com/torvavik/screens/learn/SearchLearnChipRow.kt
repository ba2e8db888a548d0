/*
 * Fills a lazy row with four fixed suggestion chips (leash, grooming, collar and bowl), each
 * rendered by SearchResultsItems with the activity and the shared query state.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope

class SearchLearnChipRow(
    private val query: MutableState<String>,
    private val activity: SearchLearnActivity
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {

        val chips = arrayListOf(
            "leash",
            "grooming",
            "collar",
            "bowl"
        )

        // Keys are null, so items are identified by position; a new SearchResultsItems is built
        // each time an item composes.
        scope.items(
            count = chips.size,
            key = null,
            contentType = NullIndexedItemMapper(
                chips,
                NullItemKeyMapper
            ),
            itemContent = { index ->
                SearchResultsItems(
                    chips,
                    activity,
                    query
                )(index)
            }
        )
    }
}
