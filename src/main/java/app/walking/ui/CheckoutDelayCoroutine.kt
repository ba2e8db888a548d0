/*
 * Suspending block that opens the checkout bottom sheet, suspending until the sheet's show
 * animation ends or is cancelled.
 */
package app.walking.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CheckoutDelayCoroutine(
    val checkoutActions: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.checkoutActions.show()
    }
}
