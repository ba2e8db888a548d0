/*
 * Toggles a modal bottom sheet: each call hides it when visible and shows it otherwise, suspending
 * in the caller's coroutine; the passed scope is not used.
 */
package app.walking.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CheckoutBranchCoroutine(
    private val controller: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.isVisible) {
            controller.hide()
        } else {
            controller.show()
        }
    }
}
