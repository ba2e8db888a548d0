/*
 * Suspends until the bottom sheet has hidden, so it must run inside a coroutine.
 */
package app.walking.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun subscriptionDelay(state: ModalBottomSheetState) {
    state.hide()
}
