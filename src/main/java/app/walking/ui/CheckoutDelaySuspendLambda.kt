package app.walking.ui

/**
 * Opens the given modal bottom sheet, suspending until showing completes.
 */
internal class CheckoutDelaySuspendLambda(
    private val scope: androidx.compose.material.ModalBottomSheetState,
) {
    suspend fun invokeSuspend() {
        scope.show()
    }
}
