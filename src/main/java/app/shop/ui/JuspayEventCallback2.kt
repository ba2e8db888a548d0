/*
 * Handles payment SDK events for the saved payment methods screen. The event's payload is first
 * decoded into Payload, and its available UPI apps or payment methods are copied into the shared
 * CheckoutActivity.paymentPayload state. Then the event name decides how the screen reacts. A
 * process_result shows a toast, recreates the activity, or both, depending on its error flag and
 * status. hide_loader dismisses the loading dialog, and an initiate_result without a success
 * status recreates the activity. The two steps fail independently, and every exception is
 * swallowed.
 */
package app.shop.ui

import android.widget.Toast
import com.torvavik.screens.shop.CheckoutActivity
import com.torvavik.screens.shop.Payload
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import java.util.Locale
import kotlinx.serialization.decodeFromString
import org.json.JSONObject

class JuspayEventCallback2(val activity: SavedPaymentMethodsActivity) : HyperPaymentsCallbackAdapter() {

    override fun onEvent(jsonObject: JSONObject, responseHandler: JuspayResponseHandler) {
        val jsonFormat = activity.json
        // Decoded in its own try block, so a missing or malformed payload is ignored and the
        // event itself is still handled below.
        try {
            val payload = jsonFormat.decodeFromString<Payload>(jsonObject.getString("payload"))
            // Only these two actions change paymentPayload; copy keeps every other field and
            // replaces just the one list.
            if (payload.action == "upiTxn") {
                val paymentPayload = CheckoutActivity.paymentPayload
                paymentPayload.value = paymentPayload.value.copy(availableApps = payload.availableApps)
            }
            if (payload.action == "getPaymentMethods") {
                val paymentPayload = CheckoutActivity.paymentPayload
                paymentPayload.value = paymentPayload.value.copy(paymentMethods = payload.paymentMethods)
            }
        } catch (e: Exception) {
            // Payloads that are missing or malformed are ignored
        }
        try {
            when (jsonObject.getString("event")) {
                "process_result" -> {
                    val error = jsonObject.optBoolean("error")
                    // A missing payload object makes !! throw, and the outer catch drops the
                    // event. A missing status becomes an empty string, which matches no case
                    // below.
                    val status = jsonObject.optJSONObject("payload")!!.optString("status")
                    if (error) {
                        // Statuses are compared lower-cased, so USER_ABORTED also shows the abort
                        // toast. Unknown statuses do nothing.
                        when (status.lowercase(Locale.getDefault())) {
                            "user_aborted" -> Toast.makeText(activity, "Payment aborted", 0).show()
                            "api_failure" -> {
                                Toast.makeText(activity, "Something went wrong!", 0).show()
                                // Failure statuses other than user_aborted and backpressed end in
                                // recreate, which restarts the activity.
                                activity.recreate()
                            }
                            "backpressed" -> Toast.makeText(activity, "Payment aborted", 0).show()
                            "authorization_failed" -> {
                                Toast.makeText(activity, "Authorization failed", 0).show()
                                activity.recreate()
                            }
                            "authorizing" -> activity.recreate()
                            "authentication_failed" -> {
                                Toast.makeText(activity, "Authentication failed", 0).show()
                                activity.recreate()
                            }
                            "pending_vbv" -> activity.recreate()
                            else -> {
                            }
                        }
                    } else {
                        val lowerStatus = status.lowercase(Locale.getDefault())
                        // When the error flag is false, only charged and cod_initiated recreate
                        // the activity; every other status is ignored.
                        if (lowerStatus == "charged") {
                            activity.recreate()
                        } else if (lowerStatus == "cod_initiated") {
                            activity.recreate()
                        }
                    }
                }
                "hide_loader" -> activity.dismissLoadingDialog()
                "initiate_result" -> {
                    jsonObject.optBoolean("error")
                    // Any status other than exactly success recreates the activity, including an
                    // empty or missing one.
                    if (jsonObject.optJSONObject("payload")!!.optString("status") != "success") {
                        activity.recreate()
                    }
                }
            }
        } catch (e: Exception) {
            // Events that are missing or malformed are ignored
        }
    }
}
