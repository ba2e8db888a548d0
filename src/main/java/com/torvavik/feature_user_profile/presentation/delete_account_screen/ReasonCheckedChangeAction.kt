/*
 * A checkbox callback that adds one reason to the selected-reasons state or removes it, depending
 * on the checked value.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.runtime.MutableState as z1_2

class ReasonCheckedChangeAction(
    private val selectedReasons: z1_2<List<String>>,
    private val reason: String,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Plus and minus build a new list. Minus drops only the first match, and plus can add a
        // duplicate if the reason is already there.
        selectedReasons.value = if (isChecked) {
            DeleteAccountActivity.getSelectedReasons(selectedReasons) + reason
        } else {
            DeleteAccountActivity.getSelectedReasons(selectedReasons) - reason
        }
    }
}
