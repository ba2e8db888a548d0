package app

import androidx.compose.runtime.MutableState
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import org.json.JSONObject
import state.PaymentUiState

/** Saves a UPI ID: a payment of the store's saving order through the payment SDK. */
class UpiPayAction(
    private val upiId: MutableState<String>,
    private val paymentState: MutableState<PaymentUiState>,
    private val activity: SavedPaymentMethodsActivity
) : () -> Unit {
    override fun invoke() {
        paymentState.value = PaymentUiState(1)
        processSavingTxn(activity, paymentState, JSONObject().apply {
            put("action", "upiTxn")
            put("custVpa", upiId.value.trim())
            put("upiSdkPresent", false)
        })
    }
}

/**
 * Sends a transaction of the order that saving a payment method pays for (the view model's draft
 * order) to the payment SDK. Without that order the saving fails at once.
 */
internal fun processSavingTxn(activity: SavedPaymentMethodsActivity, paymentState: MutableState<PaymentUiState>, payload: JSONObject) {
    val order = activity.viewModel.draftOrder.value
    if (order == null) {
        paymentState.value = PaymentUiState(3)
        return
    }
    payload.put("orderId", order.juspayOrderId)
    payload.put("clientAuthToken", order.juspayAuthorizationToken)
    activity.hyperServiceHolder?.process(JSONObject().apply {
        put("requestId", java.util.UUID.randomUUID().toString())
        put("service", "in.juspay.hyperapi")
        put("payload", payload)
    })
}
