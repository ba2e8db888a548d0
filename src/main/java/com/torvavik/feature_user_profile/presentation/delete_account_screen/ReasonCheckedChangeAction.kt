package com.torvavik.feature_user_profile.presentation.delete_account_screen

import b10.d0_2
import r1.z1_2

class ReasonCheckedChangeAction(
    private val selectedReasons: z1_2<List<String>>,
    private val reason: String,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // The branch follows isChecked, not current membership, so repeated events with the same
        // flag take the same branch.
        selectedReasons.value = if (isChecked) {
            d0_2.V(reason, DeleteAccountActivity.getSelectedReasons(selectedReasons))
        } else {
            d0_2.T(DeleteAccountActivity.getSelectedReasons(selectedReasons), reason)
        }
    }
}
