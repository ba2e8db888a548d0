package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import userintent.UserIntentListItem

/**
 * Emits one grid cell for each entry of the captured [items] list, passing the [activity] and the
 * selection list on to the cell. Extracted from [UserIntentActivity].
 */
internal class GridContent(
    private val items: Ref.ObjectRef<List<Pair<Triple<String, Int, String>, String>>>,
    private val activity: UserIntentActivity,
    private val selected: MutableState<List<String>>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The list is read from the Ref on every invocation, so the latest assigned list is shown;
        // an empty list emits no cells.
        val list = items.element
        // A null key keys cells by position, so per-cell state follows the index, not the item,
        // when the list changes.
        scope.items(
            count = list.size,
            key = null,
            span = null,
            contentType = { _: Int -> null }
        ) { index ->
            UserIntentListItem(
                items = list,
                activity = activity,
                selectedIntents = selected
            )(this, index)
        }
    }
}
