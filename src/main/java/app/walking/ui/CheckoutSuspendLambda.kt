package app.walking.ui

import androidx.compose.material.ModalBottomSheetState

/**
 * Suspends until controller.hide() completes and returns its result unchanged.
 */
suspend fun CheckoutSuspendLambda(controller: ModalBottomSheetState) = controller.hide()
