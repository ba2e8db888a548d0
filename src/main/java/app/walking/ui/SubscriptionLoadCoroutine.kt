/*
 * Suspending step that hides the modal bottom sheet; call it from a coroutine.
 */
package app.walking.ui

class SubscriptionLoadCoroutine(val viewModel: androidx.compose.material.ModalBottomSheetState) {
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
