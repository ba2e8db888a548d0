/*
 * Draws one 227 dp tall row of add-ons for the group at rowIndex. Taps go through
 * IndexMappingHandler, so a choice within the group becomes a position in the full labels list,
 * stored in the shared selected index.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.ui2.EventAddOns

class ItemRowContent(
    private val groups: List<List<String>>,
    private val labels: List<String>,
    private val selectedIndex: MutableState<Int>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, rowIndex: Int) {
        val categoryList = groups[rowIndex]
        Box(modifier = Modifier.height(227.dp)) {
            EventAddOns(
                categoryList,
                rowIndex % 2 != 0,
                IndexMappingHandler(labels, categoryList, selectedIndex)
            )
        }
    }
}
