package app.shop.ui

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel

// The answers of SavedPaymentDeleteDialog.

/** "Yes" removes the saved method through the backend, which then reloads the saved methods. */
class ConfirmDeleteAction(
    private val activity: SavedPaymentMethodsActivity,
    private val modelState: MutableState<SavedPaymentMethodsModel>
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteSavedPaymentMethod(modelState.value.id)
        modelState.value = SavedPaymentMethodsModel()
    }
}

/** "No" keeps the method: the dialog closes and nothing is marked for removal. */
class CancelDeleteAction(
    private val confirmState: MutableState<Boolean>,
    private val modelState: MutableState<SavedPaymentMethodsModel>,
    private val activity: SavedPaymentMethodsActivity
) : () -> Unit {
    override fun invoke() {
        confirmState.value = false
        modelState.value = SavedPaymentMethodsModel()
    }
}
