/*
 * Handles events from the Juspay payments SDK for the checkout screen. Each event first hides the
 * loader and is logged. Its "payload" field is then read as a string and decoded as a Payload,
 * which can update the shared payloadState with available UPI apps or payment methods. The "event"
 * field then drives the checkout. A non-success initiate result reports an initiation failure. A
 * process result with an error logs failure analytics and maps the status to a toast and
 * onPaymentResult. A process result without an error starts order confirmation for the "charged"
 * and "cod_initiated" statuses. Each of the two stages swallows its own exceptions, so a malformed
 * event only stops the stage it breaks.
 */
package app.shop.ui

import android.widget.Toast
import com.torvavik.screens.shop.CheckoutActivity
import com.torvavik.screens.shop.Payload
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import kotlinx.serialization.decodeFromString
import org.json.JSONObject
import timber.log.Timber

class JuspayEventCallback(private val activity: CheckoutActivity) : HyperPaymentsCallbackAdapter() {

    override fun onEvent(jsonObject: JSONObject, responseHandler: JuspayResponseHandler) {
        val checkout = activity
        checkout.hideLoader()
        val log = Timber.Forest
        log.d(jsonObject.toString())
        // Holds the lowercased status of a process_result event, which selects the success branch
        // below.
        var status: String = ""
        // Decoded in its own try block, so a missing or malformed payload is ignored and the
        // event itself is still handled below.
        try {
            val payloadJson = jsonObject.getString("payload")
            val payload = checkout.json.decodeFromString<Payload>(payloadJson)
            // Both checks test the same action, so at most one copy runs per event, and copy keeps
            // the other field of the state as it was.
            if (payload.action == "upiTxn") {
                CheckoutActivity.payloadState.value = CheckoutActivity.payloadState.value.copy(availableApps = payload.availableApps)
            }
            if (payload.action == "getPaymentMethods") {
                CheckoutActivity.payloadState.value = CheckoutActivity.payloadState.value.copy(paymentMethods = payload.paymentMethods)
            }
        } catch (e: Exception) {
            // Payloads that are missing or malformed are ignored
        }
        try {
            // getString throws if "event" is missing, and handling then ends in the empty catch at
            // the bottom.
            val event = jsonObject.getString("event")
            when (event) {
                "hide_loader" -> { checkout.hideLoader() }
                "initiate_result" -> {
                    jsonObject.optBoolean("error")
                    val paymentPayload = jsonObject.optJSONObject("payload")
                    // If "payload" is absent, optJSONObject yields null and this call throws,
                    // ending handling in the catch below.
                    val payStatus = paymentPayload.optString("status")
                    // Any status other than exactly "success", including an absent status, counts
                    // as an initiation failure.
                    if (payStatus != "success") {
                        checkout.onInitiateFailed()
                    }
                }
                "process_result" -> {
                    // optBoolean gives false when "error" is absent, so such events take the
                    // non-error branch.
                    val error = jsonObject.optBoolean("error")
                    val paymentPayload = jsonObject.optJSONObject("payload")
                    val payStatus = paymentPayload.optString("status")
                    // Lowercased once here for the success branch; the error branch lowercases
                    // payStatus again for its own when.
                    status = payStatus.lowercase()
                    log.d(status)
                    if (error) {
                        // Grooming bookings get an extra GroomingBooked failure event before the
                        // generic payment failure event. It is built from the first line item's
                        // grooming session and from titles and prices across all line items.
                        if (checkout.draftOrder.lineItems?.any { it.productType == "GROOMING" } == true) {
                            val analytics = checkout.analyticsEngine()
                            val startDt = checkout.draftOrder.lineItems?.firstOrNull()?.groomingSession?.scheduledAt
                            val pets = checkout.draftOrder.lineItems?.firstOrNull()?.groomingSession?.pets?.map { it.name }
                            val products = checkout.draftOrder.lineItems?.map { it.productTitle ?: "" }
                            // Line items without a price count as 0.0 toward value.
                            val value = checkout.draftOrder.lineItems?.sumOf { it.price?.toDouble() ?: 0.0 }
                            val city = checkout.draftOrder.shippingAddress?.city?.name
                            val discountCode = checkout.draftOrder.appliedDiscount?.value?.toDouble()
                            val errorDescription: String? = jsonObject.optString("errorMessage", null)
                            analytics.logEvent(
                                eventName = "GroomingBooked",
                                status = "Failure",
                                error = errorDescription ?: payStatus,
                                pets = pets,
                                products = products,
                                value = value,
                                discountCode = discountCode,
                                city = city,
                                startDate = startDt
                            )
                        }
                        val analytics = checkout.analyticsEngine()
                        val juspayId = checkout.draftOrder.juspayOrderId
                        val amount = checkout.draftOrder.amount
                        val products = checkout.draftOrder.lineItems?.map { it.productTitle ?: "" }
                        // If "errorMessage" is absent, the payment status is reported as the error.
                        val errorDescription: String? = jsonObject.optString("errorMessage", null)
                        analytics.logEvent(
                            eventName = "JuspayPayment",
                            status = "Failure",
                            error = errorDescription ?: payStatus,
                            orderId = juspayId,
                            orderValue = amount,
                            products = products
                        )
                        // The lowercased status picks the toast and the flag passed to
                        // onPaymentResult: "authorizing" and "pending_vbv" pass true,
                        // "backpressed" does nothing, and the listed failures pass false. For
                        // example, "PENDING_VBV" becomes "pending_vbv", shows "Payment pending
                        // vbv" and calls onPaymentResult(true).
                        when (payStatus.lowercase()) {
                            "authorizing" -> {
                                Toast.makeText(
                                    checkout, "Payment authorizing", Toast.LENGTH_SHORT
                                ).show()
                                checkout.onPaymentResult(true)
                            }
                            "backpressed" -> {}
                            "user_aborted" -> {
                                Toast.makeText(checkout, "Payment aborted", Toast.LENGTH_SHORT).show()
                                checkout.onPaymentResult(false)
                            }
                            "api_failure" -> {
                                Toast.makeText(checkout, "Something went wrong!", Toast.LENGTH_SHORT).show()
                                checkout.onPaymentResult(false)
                            }
                            "pending_vbv" -> {
                                Toast.makeText(checkout, "Payment pending vbv", Toast.LENGTH_SHORT).show()
                                checkout.onPaymentResult(true)
                            }
                            "authorization_failed" -> {
                                Toast.makeText(checkout, "Authorization failed", Toast.LENGTH_SHORT).show()
                                checkout.onPaymentResult(false)
                            }
                            "authentication_failed" -> {
                                Toast.makeText(checkout, "Authentication failed", Toast.LENGTH_SHORT).show()
                                checkout.onPaymentResult(false)
                            }
                            else -> {
                                // Unlisted statuses show the SDK's errorMessage when present,
                                // otherwise the raw status, and count as a failure.
                                Toast.makeText(
                                    checkout, errorDescription ?: payStatus, Toast.LENGTH_SHORT
                                ).show()
                                checkout.onPaymentResult(false)
                            }
                        }
                    } else {
                        // Error-free results with any status other than "charged" or
                        // "cod_initiated" change nothing here.
                        if (status == "charged") {
                            // The progress indicator gets a 10-second timeout before the success
                            // handler runs.
                            checkout.showProgress(timeoutMillis = 10000L)
                            checkout.onPaymentSuccess(false)
                        } else if (status == "cod_initiated") {
                            checkout.showLoader(10000L, "Confirming order")
                            checkout.shopViewModel().confirmPod(checkout.draftOrder.juspayOrderId ?: "")
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
