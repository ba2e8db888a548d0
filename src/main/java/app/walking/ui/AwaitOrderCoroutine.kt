package app.walking.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class AwaitOrderCoroutine(
    private val controller: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs controller.hide() in the caller's coroutine; the passed scope launches nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controller.hide()
    }
}
