/*
 * Shows the sheet when viewVisible is true and hides it otherwise; each call suspends while the
 * sheet animates.
 */
package com.torvavik.screens.learn

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun reelViewToggleCoroutine(viewVisible: Boolean, playerState: ModalBottomSheetState) {
    if (viewVisible) {
        playerState.show()
    } else {
        playerState.hide()
    }
}
