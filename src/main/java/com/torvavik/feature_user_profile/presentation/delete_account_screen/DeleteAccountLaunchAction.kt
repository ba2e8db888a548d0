package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.material3.e8_2
import r1.z1_2
import x10.f_2
import x10.j0_2

class DeleteAccountLaunchAction(
    private val scope: j0_2,
    private val sheetState: e8_2,
    private val isVisible: z1_2<Boolean>,
) : () -> Unit {
    /**
     * The follow-up action gets the same sheetState and isVisible that this block works on.
     */
    override fun invoke() {
        f_2.c(scope, null, 0, { sheetState.a() }, 3)
            .a0(DeleteAccountHideOnDismissAction(sheetState, isVisible))
    }
}
