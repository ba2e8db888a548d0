/*
 * Builds a card-transaction payload from the card form's fields and passes it to processSavingTxn,
 * which adds the draft order's id and token before it reaches the payment SDK holder.
 */
package app

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import org.json.JSONObject
import state.PaymentUiState

/** Saves a card: a payment of the store's saving order through the payment SDK, card kept. */
class CardPayAction(
    private val activity: SavedPaymentMethodsActivity,
    private val cardNumber: MutableState<String>,
    private val cardExpiry: MutableState<String>,
    private val cardCvv: MutableState<String>,
    private val nameOnCard: MutableState<String>,
    private val paymentState: MutableState<PaymentUiState>
) : () -> Unit {
    override fun invoke() {
        paymentState.value = PaymentUiState(1)
        // Appending "" makes take(2) always give two items, so destructuring never throws: "08/27"
        // gives month "08" and year "27", while "0827" gives month "0827" and year "".
        val (month, year) = (cardExpiry.value.split("/") + "").take(2)
        processSavingTxn(activity, paymentState, JSONObject().apply {
            put("action", "cardTxn")
            put("cardNumber", cardNumber.value.replace(" ", ""))
            put("cardExpMonth", month)
            put("cardExpYear", year)
            put("cardSecurityCode", cardCvv.value)
            put("nameOnCard", nameOnCard.value)
            put("saveToLocker", true)
        })
    }
}
