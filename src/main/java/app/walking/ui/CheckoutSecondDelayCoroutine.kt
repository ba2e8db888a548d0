/*
 * Suspending block that shows the checkout bottom sheet, returning only after the sheet's show
 * animation finishes or is cancelled.
 */
package app.walking.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class CheckoutSecondDelayCoroutine(
    val checkoutActions: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.checkoutActions.show()
    }
}
