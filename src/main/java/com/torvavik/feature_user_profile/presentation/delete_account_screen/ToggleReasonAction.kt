/*
 * A tap callback that flips one reason in the selected-reasons state. The reason is removed if
 * present and appended at the end if absent.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.runtime.MutableState as z1_2

class ToggleReasonAction(
    private val selectedReasons: z1_2<List<String>>,
    private val reason: String,
) : () -> Unit {
    override fun invoke() {
        val isCurrentlySelected = reason in DeleteAccountActivity.getSelectedReasons(selectedReasons)
        // For example, with [a, b] selected, tapping b leaves [a], and tapping c gives [a, b, c].
        selectedReasons.value = if (isCurrentlySelected) {
            selectedReasons.value - reason
        } else {
            selectedReasons.value + reason
        }
    }
}
