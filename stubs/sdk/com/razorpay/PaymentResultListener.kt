// Stand-in for Razorpay Checkout's result callback (see Checkout.kt): the activity that opened the payment gets its answer.
package com.razorpay

interface PaymentResultListener {
    fun onPaymentSuccess(razorpayPaymentID: String?)

    fun onPaymentError(code: Int, response: String?)
}
