package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

class SearchLearnChipRow(
    private val query: MutableState<String>,
    private val activity: SearchLearnActivity
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {

        // A fixed set of four suggestion chips, shown in this order and rebuilt on every
        // invocation.
        val chips = arrayListOf(
            "leash",
            "grooming",
            "collar",
            "bowl"
        )

        scope.items(
            count = chips.size,
            key = null,
            contentType = NullIndexedItemMapper(
                chips,
                NullItemKeyMapper
            ),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                SearchResultsItems(
                    chips,
                    activity,
                    query
                )
            )
        )
    }
}
