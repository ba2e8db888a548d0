/*
 * Opens a modal bottom sheet when run as a coroutine block, and suspends while the sheet animates
 * to shown.
 */
package app.walking.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CheckoutSuspendTask(private val flow: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.show()
    }
}
