package app.lanvaro

import androidx.compose.runtime.MutableState

/**
 * `{ menuExpanded.value = false; if (isOwner.value) showEdit.value = true else { reasonText.value = "Report"; showReport.value = true } }`.
 */
internal class ReportMenuClickAction(
    private val menuExpanded: MutableState<Boolean>,
    private val isOwner: MutableState<Boolean>,
    private val showEdit: MutableState<Boolean>,
    private val reasonText: MutableState<String>,
    private val showReport: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The menu closes first in both branches.
        menuExpanded.value = false
        // Branches on the same flag as ReportMenuLabelContent, so the action follows the label
        // shown.
        if (isOwner.value) {
            // owner branch: the item reads "Delete Post"
            showEdit.value = true
        } else {
            // non-owner branch: configure REPORT mode then reveal dialog
            reasonText.value = "Report"
            showReport.value = true
        }
    }
}
