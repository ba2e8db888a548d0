/*
 * Shows the playerState sheet without any condition, suspending until show returns.
 */
package com.torvavik.screens.learn

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun reelsPlaybackCoroutine(playerState: ModalBottomSheetState) {
    playerState.show()
}
