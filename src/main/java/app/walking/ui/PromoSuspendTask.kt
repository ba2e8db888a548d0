/*
 * Shows a modal bottom sheet when launched as a coroutine block, and suspends until the show
 * animation ends.
 */
package app.walking.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class PromoSuspendTask(private val flow: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.show()
    }
}
