/*
 * Toggles the bottom sheet: hides it when it is visible and shows it otherwise.
 */
package app.walking.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun CheckoutBranchSuspendLambda(controller: ModalBottomSheetState) {
    if (controller.isVisible) {
        controller.hide()
    }
    else {
        controller.show()
    }
}
