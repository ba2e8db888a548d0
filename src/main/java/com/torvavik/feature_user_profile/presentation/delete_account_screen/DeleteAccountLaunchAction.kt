/*
 * Hides a bottom sheet inside the given coroutine scope. When that job completes,
 * DeleteAccountHideOnDismissAction decides whether to clear the visibility flag.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.material3.SheetState as e8_2
import androidx.compose.runtime.MutableState as z1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as j0_2

class DeleteAccountLaunchAction(
    private val scope: j0_2,
    private val sheetState: e8_2,
    private val isVisible: z1_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The handler runs whether the hide job finishes normally or is cancelled.
        scope.launch { sheetState.hide() }
            .invokeOnCompletion(DeleteAccountHideOnDismissAction(sheetState, isVisible))
    }
}
