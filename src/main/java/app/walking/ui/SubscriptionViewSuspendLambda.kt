/*
 * Closes the given modal bottom sheet, suspending until hiding completes.
 */
package app.walking.ui

internal class SubscriptionViewSuspendLambda(
    private val scope: androidx.compose.material.ModalBottomSheetState,
) {
    suspend fun invokeSuspend() {
        scope.hide()
    }
}
