/*
 * Runs the modal bottom sheet's suspending show(), so it must be called from a coroutine.
 */
package app.home.ui

import androidx.compose.material.ModalBottomSheetState

class CollectSheetStateJob(
    private val sheetState: ModalBottomSheetState,
) {
    suspend fun run() { sheetState.show() }
}
