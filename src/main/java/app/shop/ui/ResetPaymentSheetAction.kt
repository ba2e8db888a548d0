/*
 * Dismiss action that hides the payment sheet by setting its visibility state to false.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState

class ResetPaymentSheetAction(private val isSheetVisible: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isSheetVisible.value = false
    }
}
