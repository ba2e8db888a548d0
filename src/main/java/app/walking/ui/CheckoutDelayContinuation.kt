/*
 * Hides the wrapped modal bottom sheet state; must run in a coroutine because hide suspends.
 */
package app.walking.ui

class CheckoutDelayContinuation(val viewModel: androidx.compose.material.ModalBottomSheetState) {
    suspend operator fun invoke() {
        viewModel.hide()
    }
}
