/*
 * Suspending block for a coroutine launch that calls show() on the held bottom sheet state. The
 * scope argument is never used.
 */
package app.walking.ui

class WalkingCheckoutDialogCoroutine(
    private val viewModel: androidx.compose.material.ModalBottomSheetState
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.show()
    }
}
