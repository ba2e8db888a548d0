/*
 * Adds one lazy-list row per group. Each row is drawn by a fresh ItemRowContent that shares the
 * same labels and selected index.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class RowSectionBuilder(
    private val groups: List<List<String>>,
    private val labels: List<String>,
    private val selectedIndex: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = groups.size,
            key = null,
            contentType = ItemKeyFunction(groups),
            itemContent = { ItemRowContent(groups, labels, selectedIndex)(this, it) }
        )
    }
}
