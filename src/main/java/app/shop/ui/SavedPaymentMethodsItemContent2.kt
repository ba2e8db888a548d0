/*
 * Adds a list item that, while the show-payments flag is true, opens a dialog whose content is
 * built from the saved model state, that flag and the activity.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel

class SavedPaymentMethodsItemContent2(
    val showPaymentsState: MutableState<Boolean>,
    val modelState: MutableState<SavedPaymentMethodsModel>,
    val activity: SavedPaymentMethodsActivity,
) {

    @Composable
    operator fun invoke(c: LazyItemScope) {
        val h = showPaymentsState
        if (h.value) {
            // Keyed on the flag's state object, so the dismiss action is created once per state
            // rather than on every recomposition.
            val a = remember(h) { ResetPaymentSheetAction(h) }
            Dialog(onDismissRequest = a) {
                SavedPaymentDeleteDialog(modelState, h, activity)()
            }
        }
    }
}
