/*
 * Builds one clickable text row for each net banking method in the current payload. A tap sets the
 * payment state to 1 and sends an "nbTxn" payload with that bank's paymentMethod through
 * processSavingTxn.
 */
package app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.shop.Payload
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import org.json.JSONObject
import state.PaymentUiState

/** The banks the payment SDK offers for net banking; a tap pays the saving order through one. */
class NetBankingListContent(
    private val payloadState: MutableState<MutableState<Payload>>,
    private val paymentState: MutableState<PaymentUiState>,
    private val activity: SavedPaymentMethodsActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // payloadState holds a state of a Payload, so two value reads reach it. The filter runs at
        // each invoke, and a payload with no "NB" methods gives no rows.
        val banks = payloadState.value.value.paymentMethods.filter { it.paymentMethodType == "NB" }
        scope.items(banks) { bank ->
            Text(
                text = bank.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // This is set before the send. processSavingTxn overwrites it with 3 at
                        // once when the view model has no draft order.
                        paymentState.value = PaymentUiState(1)
                        processSavingTxn(activity, paymentState, JSONObject().apply {
                            put("action", "nbTxn")
                            put("paymentMethod", bank.paymentMethod)
                        })
                    }
                    .padding(vertical = 12.dp)
            )
        }
    }
}
