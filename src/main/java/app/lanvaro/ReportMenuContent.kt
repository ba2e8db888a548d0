/*
 * Draws the post menu's two items, whose labels and click actions both depend on isOwner.
 */
package app.lanvaro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torvavik.model.feed.PostModel

/**
 * Items of the post's dropdown menu: delete/report and edit/block.
 */
@Composable
internal fun ColumnScope.ReportMenuContent(
    menuExpanded: MutableState<Boolean>,
    isOwner: MutableState<Boolean>,
    showEdit: MutableState<Boolean>,
    reasonText: MutableState<String>,
    showReport: MutableState<Boolean>,
    viewModel: LanvaRoFragment,
    model: PostModel,
) {

    DropdownMenuItem(
        text = {
            ReportMenuLabelContent(isOwner)
        },
        onClick = remember(menuExpanded, isOwner, showEdit, reasonText, showReport) {
            // This action is remembered against its five states, while the second item's action is
            // rebuilt on every recomposition.
            ReportMenuClickAction(menuExpanded, isOwner, showEdit, reasonText, showReport)
        }
    )
    // reasonText and showReport serve as the block label and dialog flag, so a non-owner's Block
    // opens the same dialog as Report, with "Block" set instead.
    DropdownMenuItem(
        text = {
            EditOrBlockLabelContent(isOwner)
        },
        onClick = EditOrBlockMenuClickAction(
            viewModel,
            menuExpanded,
            isOwner,
            model,
            reasonText,
            showReport
        )
    )
}
