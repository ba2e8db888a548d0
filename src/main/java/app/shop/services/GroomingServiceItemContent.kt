/*
 * Composes one row of the grooming category list for the given index. It reads the category from
 * items, its expanded flag from expandedState and its title from coinsState, and hands them with
 * the current coins percentage and two remembered toggle actions to the activity's
 * CategorySection. items, coinsState's list and a non-empty expandedState are all indexed by the
 * same position, so each must hold at least index + 1 entries.
 */
package app.shop.services

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity
import com.torvavik.screens.shop.landing_page.ToggleFlagAction
import com.torvavik.screens.shop.landing_page.ToggleItemAction
import com.torvavik.screens.shop.model.CoinsPercentage
import com.torvavik.screens.shop.model.GroomingServicesModel
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope

/**
 * Content of one grooming category item: the category section followed by a spacer.
 */
class GroomingServiceItemContent(
    private val items: List<GroomingServicesModel>,
    private val activity: GroomingServicesActivity,
    private val scope: CoroutineScope,
    private val expandedState: SnapshotStateList<Boolean>,
    private val coinsHolder: ObjectRef<CoinsPercentage>,
    private val selectionState: MutableState<Boolean>,
    private val coinsState: ObjectRef<SnapshotStateList<GroomingServicesModel>>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val category = items[index]
        val products = category.products
        val categoryTitle = category.title ?: ""
        // An empty expandedState shows every category expanded; otherwise index 2 reads the third
        // flag.
        val effectiveIsExpanded = if (expandedState.isEmpty()) true else expandedState[index]
        // Reads whatever CoinsPercentage the holder points to at composition time; a later change
        // reaches the section only when this row recomposes.
        val coinsPercentage = coinsHolder.element
        // Keyed on the list and the index, so a row that moves to a new position gets an action
        // bound to its new slot instead of the old one.
        val toggleAction = remember(expandedState, index) { ToggleItemAction(expandedState, index) }
        val toggleFlag = remember(selectionState) { ToggleFlagAction(selectionState) }
        // This title comes from coinsState's list rather than from category, so the two lists must
        // line up by position.
        val title = coinsState.element[index].title ?: ""
        activity.CategorySection(
            scope,
            products,
            categoryTitle,
            effectiveIsExpanded,
            coinsPercentage,
            toggleAction,
            toggleFlag,
            title
        )
        // Adds a 15 dp gap after each category, including the last one.
        Spacer(modifier = Modifier.size(15.dp))
    }
}
