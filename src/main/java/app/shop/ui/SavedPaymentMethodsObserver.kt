/*
 * Mirrors each new draft order into Compose state and, while the payment service holder is not
 * initialised, builds an initiate request from the draft's customer id and starts the service with
 * it. Once initialised, later draft updates only refresh the state.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import org.json.JSONObject
import shop.model.DraftOrderModel
import java.util.UUID

class SavedPaymentMethodsObserver(
    private val activity: SavedPaymentMethodsActivity,
    private val stateHolder: MutableState<DraftOrderModel?>
) : Observer<DraftOrderModel> {
    override fun onChanged(it: DraftOrderModel) {
        stateHolder.value = it

        val drafterDataValue: DraftOrderModel? = stateHolder.value
        // hyperServiceHolder must be set before the first draft order arrives; a null holder
        // throws here.
        val isInitialised = activity.hyperServiceHolder?.isInitialised()!!
        if (!isInitialised) {
            // Build and send the payment SDK's "initiate" request
            val loweredData = JSONObject()
            // The inner payload object is wrapped in an envelope carrying a random request id and
            // the service name.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("action", "initiate")
                jsonObject.put("merchantId", "YOUR_MERCHANT_ID")
                jsonObject.put("clientId", "YOUR_MERCHANT_ID")
                jsonObject.put("customerId", drafterDataValue!!.juspayCustomerId)
                jsonObject.put("environment", "prod")
                loweredData.put("requestId", UUID.randomUUID().toString())
                loweredData.put("service", "in.juspay.hyperapi")
                loweredData.put("payload", jsonObject)
            } catch (e: Exception) {
                // A JSON failure is only printed; the envelope built so far is still stored and
                // passed to initiate.
                e.printStackTrace()
            }
            activity.payload = loweredData
            val callback = JuspayEventCallback2(activity)
            // The callback is attached before initiate is called, so it is in place for whatever
            // initiation reports.
            activity.hyperServiceHolder!!.setCallback(callback)
            activity.hyperServiceHolder!!.initiate(activity.payload)
        }
    }
}
