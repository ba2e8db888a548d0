package app.shop.ui

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.AddPaymentMethodModel
import com.torvavik.screens.shop.SavedPaymentMethodsActivity

/** A row of "Add payment method" opens its form: 1 the UPI ID, 2 a card, 3 net banking. */
class AddPaymentMethodClick(
    private val method: AddPaymentMethodModel,
    private val activity: SavedPaymentMethodsActivity,
    private val screenState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        when (method.id) {
            1 -> screenState.value = "addUPI"
            2 -> screenState.value = "addCard"
            3 -> screenState.value = "netbanking"
        }
    }
}
