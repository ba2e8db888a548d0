package app.walking.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Unlike CheckoutSuspendLambda, this discards the result of runner.hide() and returns Unit.
 */
suspend fun SubscriptionSuspendLambda(runner: ModalBottomSheetState) {
    runner.hide()
}
