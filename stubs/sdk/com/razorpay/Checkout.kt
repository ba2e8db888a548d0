// Stand-in for Razorpay Checkout (payments; the SDK's classes, in com.razorpay:standard-core, are not served). There is no
// payment server: open() answers the activity's PaymentResultListener at once, unpaid, unless a test has called
// Checkout.answerPaid() before.
package com.razorpay

import android.app.Activity
import org.json.JSONObject

class Checkout {
    var keyId: String? = null
        private set

    fun setKeyID(key: String) {
        keyId = key
    }

    /** Takes the payment described by options from the user; the answer goes to the activity. */
    fun open(activity: Activity, options: JSONObject) {
        lastOptions = options
        val listener = activity as? PaymentResultListener ?: return
        val paymentId = nextPaymentId
        nextPaymentId = null
        if (paymentId != null) listener.onPaymentSuccess(paymentId) else listener.onPaymentError(0, "Payment not completed")
    }

    companion object {
        /** The options of the last payment asked for. */
        @JvmStatic
        var lastOptions: JSONObject? = null
            private set

        private var nextPaymentId: String? = null

        /** For a test: the next payment is answered as paid, with this payment id. */
        @JvmStatic
        fun answerPaid(paymentId: String) {
            nextPaymentId = paymentId
        }
    }
}
