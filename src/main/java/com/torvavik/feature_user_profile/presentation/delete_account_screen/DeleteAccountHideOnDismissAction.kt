/*
 * A completion handler for a sheet-hide job that clears the visibility flag once the sheet is
 * really hidden.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.material3.SheetState as e8_2
import androidx.compose.runtime.MutableState as z1_2

class DeleteAccountHideOnDismissAction(
    private val sheetState: e8_2,
    private val isVisible: z1_2<Boolean>,
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // This checks the sheet's state, not the throwable, so a cancelled hide that leaves the
        // sheet showing keeps the flag true.
        if (!sheetState.isVisible) {
            isVisible.value = false
        }
    }
}
