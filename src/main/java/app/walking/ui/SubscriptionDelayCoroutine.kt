/*
 * Suspending step that sets the count state to 1 before showing the bottom sheet.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState

class SubscriptionDelayCoroutine(val viewModel: androidx.compose.material.ModalBottomSheetState, val countState: MutableState<Int>) {
    suspend operator fun invoke() {
        countState.value = 1
        viewModel.show()
    }
}
